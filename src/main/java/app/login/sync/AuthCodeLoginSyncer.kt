package app.login.sync

import app.auth.AuthStorage
import app.auth.saveAuthToken
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.forms.submitForm
import io.ktor.http.Parameters

/**
 * Exchanges the code the web portal returned for tokens at the token endpoint (the client's
 * default URL) and stores them, which signs the account in.
 */
class AuthCodeLoginSyncer(
    private val tokenClient: HttpClient,
    private val authStorage: AuthStorage,
) : AuthCodeExchanger {
    override suspend fun exchange(authCode: String): AuthResponse {
        val response = tokenClient.submitForm(
            formParameters = Parameters.build {
                append("grant_type", "authorization_code")
                append("token_type", "eg1")
                append("code", authCode)
            }
        ).body<AuthResponse>()
        authStorage.saveAuthToken(response)
        return response
    }
}

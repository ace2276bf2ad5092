/*
 * Declares the account service calls: ending a session with a caller-supplied client, and looking
 * up an account's public info and external auths.
 */
package account.service

import io.ktor.client.HttpClient
import io.ktor.client.statement.HttpResponse

interface AccountServiceClient {
    suspend fun killSession(loginHttpClient: HttpClient, sessionId: String): HttpResponse
    suspend fun getPublicInfo(accountId: String): PublicAccountInfoResponse
    suspend fun getExternalAuths(accountId: String): List<ExternalAuthResponse>
}

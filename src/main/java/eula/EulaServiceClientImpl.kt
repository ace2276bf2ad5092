/*
 * Talks to the agreement-tracking HTTP service: one GET reads an identity's agreement status in a
 * locale, and two POSTs record acceptance or decline of a version. All three share a private
 * client derived from the authenticated one, adding the service host as base URL and strict
 * success checking.
 */
package eula

import app.localization.Localized.LanguageCode
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.plugins.defaultRequest
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import io.ktor.client.request.post
import io.ktor.client.statement.HttpResponse
import io.ktor.http.HttpStatusCode
import io.ktor.http.encodedPath

class EulaServiceClientImpl(
    authHttpClient: HttpClient,
    eulaServiceHost: String,
    private val eulaKey: String
) : EulaServiceFetcherClient, EulaServiceActionClient {

    private val httpClient: HttpClient = authHttpClient.config {
        // With this set, Ktor throws on non-2xx responses, so the POSTs never return an error
        // status and the GET's status check below only ever sees 2xx codes.
        this.expectSuccess = true
        defaultRequest {
            url(eulaServiceHost)
        }
    }

    override suspend fun getEulaAgreement(identity: String, locale: LanguageCode): EulaResponse =
        EulaAPIRetryHelper<EulaResponse>().callAndFallbackToEnglishLocaleIfNotExists(
            key = eulaKey,
            locale = locale
        ) { key, localeTag ->
            val response = httpClient.get {
                url {
                    encodedPath = "/eulatracking/api/public/agreements/$key/identities/$identity"
                }
                // Turns the tag's name into a lowercase hyphenated value, e.g. EN_US becomes
                // en-us.
                parameter("locale", localeTag.name.lowercase().replace('_', '-'))
            }

            // Any 2xx other than 200, such as 204, counts as already accepted; only a 200 body is
            // parsed as the agreement still to be shown.
            if (response.status != HttpStatusCode.OK) {
                EulaResponse.Accepted
            } else {
                val responseInfo = response.body<AgreementAndResponseInfo>()
                EulaResponse.NotAccepted(responseInfo)
            }
        }

    override suspend fun declineAgreement(version: Int, identity: String): HttpResponse =
        httpClient.post {
            url {
                encodedPath = "/eulatracking/api/public/agreements/$eulaKey/version/$version/identities/$identity/decline"
            }
        }

    override suspend fun acceptAgreement(version: Int, identity: String): HttpResponse =
        httpClient.post {
            url {
                encodedPath = "/eulatracking/api/public/agreements/$eulaKey/version/$version/identities/$identity/accept"
            }
        }
}

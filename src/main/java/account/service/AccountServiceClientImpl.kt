/*
 * Implements those calls as HTTP requests to one configured host, all built by a shared helper
 * that sets the encoded path and then applies the method and headers. The two lookups use a copy
 * of the injected client and decode a JSON body. Ending a session instead copies the caller's
 * client and returns the raw response. Both copies set expectSuccess, so a non-success status is
 * thrown as an exception rather than returned.
 */
package account.service

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.plugins.defaultRequest
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.prepareRequest
import io.ktor.client.statement.HttpStatement
import io.ktor.http.ContentType
import io.ktor.http.HttpMethod
import io.ktor.http.contentType
import io.ktor.http.encodedPath

class AccountServiceClientImpl(
    authHttpClient: HttpClient,
    private val accountServiceHost: String,
) : AccountServiceClient {
    /**
     * Derived once at construction, so every lookup shares this copy and its host.
     */
    private val authHttpClient = authHttpClient.config {
        expectSuccess = true
        defaultRequest {
            url(accountServiceHost)
        }
    }

    /**
     * A new configured copy of the caller's client is built on each call, so the request uses that
     * client's setup instead of the injected one.
     */
    override suspend fun killSession(loginHttpClient: HttpClient, sessionId: String) =
        doAccountServiceRequest(
            "/api/oauth/sessions/kill/$sessionId",
            loginHttpClient.config {
                expectSuccess = true
                defaultRequest {
                    url(accountServiceHost)
                }
            }
        ) {
            method = HttpMethod.Delete
        }.execute()

    override suspend fun getPublicInfo(accountId: String) = doAccountServiceRequest(
        "account/api/public/account/$accountId"
    ).execute().body<PublicAccountInfoResponse>()

    override suspend fun getExternalAuths(accountId: String) = doAccountServiceRequest(
        "account/api/public/account/$accountId/externalAuths"
    ).execute().body<List<ExternalAuthResponse>>()

    /**
     * The default block makes a GET with a JSON content type. A custom block replaces it entirely,
     * so the kill request sets only DELETE.
     */
    private suspend fun doAccountServiceRequest(
        path: String,
        httpClient: HttpClient = authHttpClient,
        httpRequestBuilderInitializer: HttpRequestBuilder.() -> Unit = {
            method = HttpMethod.Get
            contentType(ContentType.Application.Json)
        }
    ): HttpStatement {
        // Only prepares the statement; each caller runs it with execute().
        return httpClient.prepareRequest {
            url {
                encodedPath = path
            }
            httpRequestBuilderInitializer()
        }
    }
}

package account.service

import hm.HttpClient
import im.body
import om.defaultRequest
import um.HttpRequestBuilder
import um.prepareRequest
import wm.HttpStatement
import zm.ContentType
import zm.HttpMethod
import zm.contentType
import zm.encodedPath

class AccountServiceClientImpl(
    authHttpClient: HttpClient,
    private val accountServiceHost: String,
) : AccountServiceClient {
    /**
     * Non-success statuses fail the call instead of returning, and relative paths resolve against
     * accountServiceHost.
     */
    private val authHttpClient = authHttpClient.config {
        expectSuccess = true
        defaultRequest {
            url(accountServiceHost)
        }
    }

    /**
     * The caller's login client gets the same success check and host, since the auth client is not
     * used here.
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
            // Passing this block replaces the default, so no JSON content type is set.
            method = HttpMethod.Delete
        }.execute()

    override suspend fun getPublicInfo(accountId: String) = doAccountServiceRequest(
        "account/api/public/account/$accountId"
    ).execute().body<PublicAccountInfoResponse>()

    override suspend fun getExternalAuths(accountId: String) = doAccountServiceRequest(
        "account/api/public/account/$accountId/externalAuths"
    ).execute().body<List<ExternalAuthResponse>>()

    /**
     * The default block sends GET with a JSON content type.
     */
    private suspend fun doAccountServiceRequest(
        path: String,
        httpClient: HttpClient = authHttpClient,
        httpRequestBuilderInitializer: HttpRequestBuilder.() -> Unit = {
            method = HttpMethod.Get
            contentType(ContentType.Application.Json)
        }
    ): HttpStatement {
        // The path is taken as already encoded, so ids are inserted unescaped.
        return httpClient.prepareRequest {
            url {
                encodedPath = path
            }
            // Runs after the path is set, so it can override path and method.
            httpRequestBuilderInitializer()
        }
    }
}

/*
 * Fetches the configuration text and the static content manifest over HTTPS GET, using a client
 * given at construction rather than a signed-in one. Each call wraps the shared client in a retry
 * layer for the policy it is given, builds the request by hand and runs it through HttpStatement.
 * The shared client sets expectSuccess, so an error status ends in an exception and not in a
 * returned body.
 */
package fenrotix

import app.network.BackoffPolicy
import app.network.HttpStatusFilter
import app.network.installRetry
import app.network.installRetryGroup
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.plugins.defaultRequest
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.statement.HttpStatement
import io.ktor.client.statement.bodyAsText
import io.ktor.http.ContentType
import io.ktor.http.HttpMethod
import io.ktor.http.URLProtocol
import io.ktor.http.contentType
import io.ktor.http.encodedPath
import staticcontent.StaticContentManifestResponse

/**
 * The configuration is fetched from fenrotixServiceHost and the manifest from staticContentHost,
 * so the two hosts can differ.
 */
class UnauthedFenrotixServiceClientImpl(
    loginHttpClient: HttpClient,
    clientBuildVersion: String,
    val staticContentHost: String,
    val fenrotixServiceHost: String,
) : UnauthedConfigurationClient, UnauthedManifestClient {

    // Same engine and configuration as the given client, plus the OS and version headers.
    private val client: HttpClient = loginHttpClient.config {
        // With expectSuccess set, Ktor throws for a status of 300 or above instead of handing back
        // the body.
        expectSuccess = true
        defaultRequest(ClientHeaders("android", clientBuildVersion))
    }

    override suspend fun getConfigurationJson(backoffPolicy: BackoffPolicy): String {
        // The retrying client is built inside the call, so each fetch uses the BackoffPolicy it
        // was passed and nothing else.
        val retryingClient = client.installRetryGroup(
            backoffPolicy,
            HttpStatusFilter.AllErrorCodes(0),
        )
        val request = HttpRequestBuilder()
        val url = request.url
        url.protocol = URLProtocol.HTTPS
        url.host = fenrotixServiceHost
        url.encodedPath = "/configuration"
        request.method = HttpMethod.Get
        val response = HttpStatement(request, retryingClient).execute()
        // Reads the body as UTF-8 text with no JSON decoding, which matches the String return
        // type.
        return response.bodyAsText(Charsets.UTF_8)
    }

    override suspend fun getStaticContentManifest(backoffPolicy: BackoffPolicy): StaticContentManifestResponse {
        // Unlike the configuration fetch, this one uses installRetry and passes
        // RetryOnAnyException, whose predicate accepts every thrown exception.
        val retryingClient = client.installRetry(
            backoffPolicy,
            HttpStatusFilter.AllErrorCodes(0),
            RetryOnAnyException,
        )
        val request = HttpRequestBuilder()
        request.contentType(ContentType.Application.Json)
        val url = request.url
        url.protocol = URLProtocol.HTTPS
        url.host = staticContentHost
        url.encodedPath = "/manifest.json"
        request.method = HttpMethod.Get
        val response = HttpStatement(request, retryingClient).execute()
        // Decoding into the typed response needs a content converter on the client. Ktor throws if
        // no converter handles it.
        return response.body<StaticContentManifestResponse>()
    }
}

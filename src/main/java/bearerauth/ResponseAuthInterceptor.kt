/*
 * Sends each request, logs 4xx and 5xx responses other than 401, and retries a 401 once with
 * refreshed credentials. The retry is built from the original request, gets its headers under the
 * plugin mutex, and carries authRequestKey, so a second 401 is returned instead of retried.
 */
package bearerauth

import app.common.Logger
import io.ktor.client.call.HttpClientCall
import io.ktor.client.plugins.Sender
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.takeFrom
import io.ktor.http.HttpStatusCode
import io.ktor.util.AttributeKey
import kotlinx.coroutines.sync.withLock

internal class ResponseAuthInterceptor(
    private val authRequestKey: AttributeKey<Unit>,
    private val plugin: BearerAuthPlugin,
) : suspend (Sender, HttpRequestBuilder) -> HttpClientCall {
    override suspend fun invoke(context: Sender, request: HttpRequestBuilder): HttpClientCall {
        var newCall = context.execute(request)

        val status = newCall.response.status
        val method = newCall.request.method
        val pathSegments = newCall.request.url.pathSegments
        // For example, 404 yields ClientRequestException and 503 yields ServerResponseException,
        // while 401 and 2xx yield null and log nothing.
        when (val error =
            when (status.value) {
                in 400..499 -> if (status != HttpStatusCode.Unauthorized) {
                    "ClientRequestException"
                } else {
                    null
                }
                in 500..599 -> "ServerResponseException"
                else -> {
                    null
                }
            }) {
            null -> {}
            else -> {
                // The message masks all-digit segments, so users/42/orders becomes
                // users/{id}/orders, while the url field keeps the raw path.
                Logger.log(
                    "Network",
                    "Network Error: $error - ${method.value}:" +
                        // numeric segments are masked in the message
                        pathSegments.joinToString("/") { segment ->
                            if (segment.isNotEmpty() && segment.all(Char::isDigit)) "{id}" else segment
                        },
                    "httpResponseCode" to status.value,
                    "url" to pathSegments.joinToString("/"),
                )
            }
        }
        if (newCall.response.status != HttpStatusCode.Unauthorized) return newCall
        if (newCall.request.attributes.contains(authRequestKey)) return newCall
        // retries once with refreshed credentials when the server answers 401
        if (newCall.response.status == HttpStatusCode.Unauthorized) {
            val provider = plugin.providerLazy
            // When refreshToken returns false the 401 response is returned; otherwise the request is
            // resent once.
            if (!provider.value.refreshToken(newCall.response)) {
                return newCall
            }
            val newRequest =
                HttpRequestBuilder().apply {
                    // A fresh builder is filled from the original request instead of reusing the
                    // builder that was already sent.
                    this.takeFrom(request)
                }
            plugin.mutexLazy.value.withLock { provider.value.addRequestHeaders(newRequest) }
            // The tag makes a second 401 stop at the early return above, so a request is sent at
            // most twice.
            newRequest.attributes.put(authRequestKey, Unit)
            // The retry's call replaces the first one, so the first 401 response is not returned.
            newCall = context.execute(newRequest)
        }
        return newCall
    }
}

/*
 * Default-request hook for a Ktor client that sets only the URL protocol, to HTTPS.
 */
package app.auth

import io.ktor.client.plugins.DefaultRequest
import io.ktor.http.URLProtocol

object AuthServerUrlConfigurer : (DefaultRequest.DefaultRequestBuilder) -> Unit {
    override fun invoke(builder: DefaultRequest.DefaultRequestBuilder) {
        builder.url { protocol = URLProtocol.HTTPS }
    }
}

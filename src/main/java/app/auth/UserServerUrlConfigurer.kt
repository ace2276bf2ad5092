/*
 * Default-request hook that sets only the URL protocol to HTTPS, like AuthServerUrlConfigurer.
 */
package app.auth

import io.ktor.client.plugins.DefaultRequest
import io.ktor.http.URLProtocol

object UserServerUrlConfigurer : (DefaultRequest.DefaultRequestBuilder) -> Unit {
    override fun invoke(builder: DefaultRequest.DefaultRequestBuilder) {
        builder.url { protocol = URLProtocol.HTTPS }
    }
}

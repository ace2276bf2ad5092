/*
 * Supplies a defaultRequest block that sets the User-Agent and appends the OS type and client
 * version headers, so it covers ClientHeaders plus the agent.
 */
package fenrotix

import io.ktor.client.plugins.DefaultRequest
import io.ktor.http.userAgent

class DefaultRequestHeaders(
    val userAgent: String,
    val osType: String,
    val clientVersion: String,
) : (DefaultRequest.DefaultRequestBuilder) -> Unit by { req: DefaultRequest.DefaultRequestBuilder ->
    req.userAgent(userAgent)
    req.headers.append("X-Os-Type", osType)
    req.headers.append("X-Client-Version", clientVersion)
}

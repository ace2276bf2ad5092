/*
 * Supplies a defaultRequest block that appends the OS type and client version headers to each
 * request.
 */
package fenrotix

import io.ktor.client.plugins.DefaultRequest

class ClientHeaders(
    val osType: String,
    val clientVersion: String,
) : (DefaultRequest.DefaultRequestBuilder) -> Unit by { req: DefaultRequest.DefaultRequestBuilder ->
    req.headers.append("X-Os-Type", osType)
    req.headers.append("X-Client-Version", clientVersion)
}

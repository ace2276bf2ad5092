package unnamed

import io.ktor.http.URLBuilder

/**
 * Adds [token] as the "s" query parameter of this URL; an empty token leaves the URL unchanged.
 */
fun String.appendToken(token: String): String {
    if (token.length <= 0) {
        return this
    }
    val builder: URLBuilder = URLBuilder(this)
    builder.parameters.append("s", token)
    return builder.buildString()
}

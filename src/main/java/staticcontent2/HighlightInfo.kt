/*
 * Wraps a highlights response, keeping only its transition URL resolved against the static content
 * host; equality, hashing and toString use that URL alone.
 */
package staticcontent2

import staticcontent.HighlightsResponse
import io.ktor.http.URLBuilder
import io.ktor.http.URLProtocol
import io.ktor.http.takeFrom

class HighlightInfo(
    highlightsResponse: HighlightsResponse,
    staticContentHost: String,
) {
    /**
     * Transition URL of the highlights, built on the static content host.
     */
    val transitionUrl: String =
        URLBuilder().apply {
            protocol = URLProtocol.HTTPS
            host = staticContentHost
            // Applied after the defaults are set, so a relative path keeps the HTTPS static host,
            // while an absolute URL replaces both protocol and host.
            takeFrom(highlightsResponse.transitionUrl)
        }.buildString()

    override fun toString(): String = "HighlightInfo(transitionUrl=$transitionUrl)"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HighlightInfo) return false
        return transitionUrl == other.transitionUrl
    }

    override fun hashCode(): Int = transitionUrl.hashCode()
}

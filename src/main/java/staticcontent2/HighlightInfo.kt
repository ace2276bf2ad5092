package staticcontent2

import staticcontent.HighlightsResponse
import zm.c0_2
import zm.f0_2

/**
 * Equality and hash use only the built transitionUrl, so two responses that yield the same URL
 * compare equal.
 */
class HighlightInfo(
    highlightsResponse: HighlightsResponse,
    staticContentHost: String,
) {
    /**
     * Transition URL of the highlights, built on the static content host.
     */
    val transitionUrl: String =
        c0_2(null).apply {
            d(f0_2.d)
            b = staticContentHost
            setUrl(highlightsResponse.transitionUrl)
        }.c()

    override fun toString(): String = "HighlightInfo(transitionUrl=$transitionUrl)"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HighlightInfo) return false
        return transitionUrl == other.transitionUrl
    }

    override fun hashCode(): Int = transitionUrl.hashCode()
}

/*
 * Serializable highlights payload holding a single transition URL, nested inside the manifest
 * response.
 */
package staticcontent

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("quatenor.fenrotix.sync.fenrotix.staticcontent.HighlightsResponse")
data class HighlightsResponse(
    val transitionUrl: String,
)

/*
 * Top-level serializable manifest that combines the tutorial video list and the highlights; the
 * syncer re-encodes it as JSON for storage.
 */
package staticcontent

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("quatenor.fenrotix.sync.fenrotix.staticcontent.StaticContentManifestResponse")
data class StaticContentManifestResponse(
    val tutorialVideos: List<TutorialVideoResponse>,
    val highlights: HighlightsResponse,
)

/*
 * Serializable description of one tutorial video: its game, its streaming, download and thumbnail
 * URLs, its duration, and the language codes it supports.
 */
package staticcontent

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("quatenor.fenrotix.sync.fenrotix.staticcontent.TutorialVideoResponse")
data class TutorialVideoResponse(
    val gameName: String,
    val streamingUrl: String,
    val downloadUrl: String,
    val thumbnailUrl: String,
    val duration: Int,
    val supportedLanguageCodes: List<String>,
)

/*
 * Serializable reply to a clip update: new media id, creation time and edit metadata.
 */
package app.clip.sync

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("quatenor.fenrotix.sync.gallery.UpdateClipResponse")
data class UpdateClipResponse(
    val newMediaId: String,
    val createdAt: String,
    val editMetadata: EditedMediaMetadata
)

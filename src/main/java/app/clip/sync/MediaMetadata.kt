/*
 * Serializable viewed and favorite flags; either field missing from input decodes as null.
 */
package app.clip.sync

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("quatenor.fenrotix.sync.gallery.MediaMetadata")
data class MediaMetadata(
    val viewed: Boolean? = null,
    val favorite: Boolean? = null
)

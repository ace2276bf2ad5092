/*
 * Serializable wrapper for media entries, where a missing "entries" field decodes as an empty
 * list.
 */
package app.clip.sync

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("quatenor.fenrotix.sync.gallery.MediaEntriesResponse")
data class MediaEntriesResponse(
    @SerialName("entries")
    val entries: List<MediaEntryResponse> = listOf(),
)

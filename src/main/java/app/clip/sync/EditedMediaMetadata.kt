/*
 * Describes an edited media item as serializable data: its parent and origin ids, a millisecond
 * time range, and a list of stickers, each with nested content. The encoded type and field names
 * come from the SerialName strings, not the Kotlin names, so changing those strings changes the
 * stored format. The stickers are encoded under "annotations", and an absent key decodes to an
 * empty list.
 */
package app.clip.sync

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Metadata for edited media.
 * Contains stickers data and references to the original media.
 */
@Serializable
@SerialName("quatenor.fenrotix.sync.gallery.EditedMediaMetadata")
data class EditedMediaMetadata(
    val parentId: String,
    val originId: String,
    val startTimeMillis: Long,
    val endTimeMillis: Long,
    @SerialName("annotations")
    val stickers: List<Sticker> = emptyList()
) {
    /**
     * Its start and end times are encoded under the same keys as the parent's.
     */
    @Serializable
    @SerialName("quatenor.fenrotix.sync.gallery.EditedMediaMetadata.Sticker")
    data class Sticker(
        val id: String,
        val width: Float,
        val height: Float,
        val x: Float,
        val y: Float,
        val zOrder: Int,
        val rotationDegrees: Float,
        @SerialName("startTimeMillis")
        val startTimeMs: Long,
        @SerialName("endTimeMillis")
        val endTimeMs: Long,
        val contentType: String,
        val content: StickerContent
    )
    
    /**
     * Encodes as a nested object holding only resourceId.
     */
    @Serializable
    @SerialName("quatenor.fenrotix.sync.gallery.EditedMediaMetadata.StickerContent")
    data class StickerContent(
        val resourceId: String
    )
}

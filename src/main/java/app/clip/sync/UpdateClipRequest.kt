/*
 * Defines a serializable clip update request with start and end times in milliseconds, a list of
 * stickers and a client version. Stickers serialize under the name "annotations". Each sticker
 * holds size, position, z-order, rotation, its own time window and content naming a resource id.
 * Secondary constructors fill in the client version and the sticker content type. The init block
 * rejects negative or inverted time ranges.
 */
package app.clip.sync

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("quatenor.fenrotix.sync.gallery.UpdateClipRequest")
data class UpdateClipRequest(
    val startTimeMillis: Long,
    val endTimeMillis: Long,
    @SerialName("annotations")
    val stickers: List<Sticker>,
    val clientVersion: String,
) {
    // Requests built locally always report this client version.
    constructor(startTimeMillis: Long, endTimeMillis: Long, stickers: ArrayList<Sticker>) :
        this(startTimeMillis, endTimeMillis, stickers, "1.1.1")

    @Serializable
    @SerialName("quatenor.fenrotix.sync.gallery.UpdateClipRequest.Sticker")
    data class Sticker(
        val id: String,
        val width: Float,
        val height: Float,
        val x: Float,
        val y: Float,
        val zOrder: Int,
        val rotationDegrees: Float,
        val startTimeMillis: Long,
        val endTimeMillis: Long,
        val contentType: String,
        val content: StickerContent,
    ) {
        // Defaults contentType to "resource", so callers supply only the id, geometry, timing and
        // content.
        constructor(
            id: String,
            width: Float,
            height: Float,
            x: Float,
            y: Float,
            zOrder: Int,
            rotationDegrees: Float,
            startTimeMillis: Long,
            endTimeMillis: Long,
            content: StickerContent,
        ) : this(id, width, height, x, y, zOrder, rotationDegrees, startTimeMillis, endTimeMillis, "resource", content)

        @Serializable
        @SerialName("quatenor.fenrotix.sync.gallery.UpdateClipRequest.Sticker.StickerContent")
        data class StickerContent(val resourceId: String)
    }

    /**
     * Each failed check throws IllegalArgumentException. For example, start 0 with end 0 fails the
     * second check, while start 0 with end 1 passes all three.
     */
    init {
        require(startTimeMillis >= 0L) { "Cannot construct update clip request with startTime < 0: $startTimeMillis." }
        require(startTimeMillis < endTimeMillis) { "Cannot construct update clip request with startTime >= endTime: $startTimeMillis | $endTimeMillis." }
        require(endTimeMillis >= 1L) { "Cannot construct update clip request with endTime < 1: $endTimeMillis." }
    }
}

/*
 * Holds one clip edit: the source view and its original stickers, alongside the chosen time range
 * and the current sticker list.
 */
package lorledex

import app.clip2.LorleDexView
import sticker.StickerType

data class ClipEditInfo(
    val originalLorleDexView: LorleDexView,
    val originalClipStickers: List<Sticker>,
    val startTimeMilliseconds: Long,
    val endTimeMilliseconds: Long,
    val stickers: List<Sticker>
) {
    /**
     * These three are declared in the body, so they are read from originalLorleDexView when the
     * object is built and are left out of equals, hashCode, toString and copy parameters.
     */
    val clipId = originalLorleDexView.clipId
    val clipName: String? = originalLorleDexView.originClipId
    val durationMilliseconds = originalLorleDexView.durationMilliseconds

    data class Sticker(
        val id: String,
        val uniqueId: String = generateUniqueId(),
        val width: Float,
        val height: Float,
        val x: Float,
        val y: Float,
        val rotationDegrees: Float,
        val startTimeMilliseconds: Long,
        val endTimeMilliseconds: Long,
        val stickerId: String,
        val type: StickerType,
        val imageUrl: String
    )
}

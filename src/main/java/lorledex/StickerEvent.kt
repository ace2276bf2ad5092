/*
 * Either a sticker to add, with an optional position in the scaled video rect, or the NoSticker
 * singleton, which carries no data.
 */
package lorledex

import app.clip.PositionInScaledVideoRect
import app.clip2.StickerModel

sealed class StickerEvent {
    data class AddSticker(
        val stickerModel: StickerModel,
        val positionInScaledVideoRect: PositionInScaledVideoRect?
    ) : StickerEvent()

    object NoSticker : StickerEvent()
}

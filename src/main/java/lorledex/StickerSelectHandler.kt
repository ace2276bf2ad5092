/*
 * Turns a sticker pick, with its optional drop point in the scaled video rect, into an add-sticker
 * event passed to the callback.
 */
package lorledex

import app.clip2.StickerModel
import app.clip.PositionInScaledVideoRect as StickerDrop

class StickerSelectHandler(
    private val onStickerSelect: ((StickerEvent) -> Unit)) : (StickerModel, StickerDrop?) -> Unit {
    override fun invoke(
        stickerModel: StickerModel,
        sticker: StickerDrop?) {
        onStickerSelect.invoke(StickerEvent.AddSticker(stickerModel, sticker))
    }
}

package lorledex

import app.clip.AvailableStickersSheet
import app.clip.PositionInScaledVideoRect
import app.clip2.StickerModel
import app.norleria.Size
import app.sticker.KeyedFunction
import app.sticker.KeyedThunk
import compose.scrolling.CommonHelpers

object StickerMapper {
    fun toEditableStickers(
        cached: ArrayList<StickerModel>,
        onSelected: StickerSelectHandler
    ): ArrayList<AvailableStickersSheet.AvailableSticker> {
        // Keeps the cached order and sizes the list up front. A plain click passes null as the
        // position, and the info variant passes the drop position.
        return cached.mapTo(ArrayList(cached.size)) { sticker ->
            AvailableStickersSheet.AvailableSticker(
                imageSize = Size(sticker.imageWidth, sticker.imageHeight),
                id = sticker.id,
                imageUrl = sticker.imageUrl,
                accessibilityDescription = CommonHelpers.extractStickerId(sticker.imageUrl),
                clickAction = KeyedThunk(sticker.id) {
                    onSelected(sticker, null)
                },
                clickActionWithInfo = KeyedFunction(sticker.id) { info: PositionInScaledVideoRect ->
                    onSelected(sticker, info)
                },
            )
        }
    }
}

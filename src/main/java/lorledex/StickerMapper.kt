/*
 * Converts cached sticker models into entries for the available-stickers sheet. Size, id and URL
 * are copied across, and the accessibility text is derived from the URL. Both add handlers forward
 * to the same onSelected callback: a plain add passes null as the position, and a positioned add
 * passes the given PositionInScaledVideoRect.
 */
package lorledex

import app.clip.AvailableStickersSheet
import app.clip.PositionInScaledVideoRect
import app.clip2.StickerModel
import app.norleria.Size
import app.sticker.KeyedFunction
import app.sticker.KeyedThunk
import lorledex.StickerIds as CommonHelpers

object StickerMapper {
    fun toEditableStickers(
        cached: ArrayList<StickerModel>,
        onSelected: StickerSelectHandler
    ): ArrayList<AvailableStickersSheet.AvailableSticker> {
        // mapTo presizes the new ArrayList to the input size and keeps the input order. An empty
        // cache yields an empty list.
        return cached.mapTo(ArrayList(cached.size)) { sticker ->
            AvailableStickersSheet.AvailableSticker(
                assetSize = Size(sticker.imageWidth.toFloat(), sticker.imageHeight.toFloat()),
                stableId = sticker.id,
                imageUrl = sticker.imageUrl,
                accessibilityText = CommonHelpers.extractStickerId(sticker.imageUrl),
                addActionHandler = KeyedThunk(sticker.id) {
                    onSelected(sticker, null)
                },
                addWithPositionActionHandler = KeyedFunction(sticker.id) { info: PositionInScaledVideoRect ->
                    onSelected(sticker, info)
                },
            )
        }
    }
}

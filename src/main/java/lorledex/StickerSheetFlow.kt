/*
 * Builds the sticker sheet from the localized strings and the current sticker list. The sheet has
 * a title, a plain close button that sends a no-sticker event and dismisses, and up to two
 * collections. Custom stickers come first and all other types second, and both share one select
 * handler.
 */
package lorledex

import app.sticker.KeyedThunk as KeyedAction
import app.localization.Localized
import app.clip2.StickerModel
import app.clip.AvailableStickersSheet
import sticker.StickerType
import ui.button.Button2

/**
 * Collect data để show bottom sheet
 */
class StickerSheetFlow(
    private val custom: Boolean,
    private val onStickerSelect: ((StickerEvent) -> Unit)
) : suspend (Localized, List<StickerModel>) -> AvailableStickersSheet {
    override suspend fun invoke(
        localized: Localized,
        stickers: List<StickerModel>
    ): AvailableStickersSheet {
        val selectHandler = StickerSelectHandler(onStickerSelect)
        // Empty collections are filtered out, so with no custom stickers only the second group
        // appears. The boolean passed in becomes the sheet's flag next to the delete label.
        return AvailableStickersSheet(localized.currentLocale().strings.stickersTitle, Button2(icon = Button2.Icon.CloseIcon(localized.currentLocale().strings.close()), style = Button2.ButtonStyle.PlainStyle, isEnabled = true, clickHandler = KeyedAction(StickerEvent.NoSticker, StickerSheetDismiss(onStickerSelect))), listOf(AvailableStickersSheet.AvailableStickerCollection("Custom", 1, StickerMapper.toEditableStickers(ArrayList(stickers
        .filter { it.type == StickerType.Custom }), selectHandler)), AvailableStickersSheet.AvailableStickerCollection("!(Custom)", 3, StickerMapper.toEditableStickers(ArrayList(stickers
        .filter { it.type != StickerType.Custom }), selectHandler)))
        .filter { it.items.isNotEmpty() }, custom, localized.currentLocale().strings.deleteSticker())
    }
}

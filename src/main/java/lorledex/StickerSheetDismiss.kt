/*
 * On close, reports that no sticker was chosen, then tells the button to dismiss the sheet.
 */
package lorledex

import ui.button.Button2

class StickerSheetDismiss(
    private val onStickerSelect: ((StickerEvent) -> Unit)) : () -> Button2.ClickAction {
    override fun invoke(): Button2.ClickAction {
        onStickerSelect.invoke(StickerEvent.NoSticker)
        return Button2.ClickAction.DismissAction
    }
}

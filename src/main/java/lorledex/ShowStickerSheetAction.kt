/*
 * Click handler that forwards ShowStickerSheet to the given function, then always answers with
 * DismissAction.
 */
package lorledex

import ui.button.Button2

class ShowStickerSheetAction(
    private val forwardingFunction:
        (StickerSheetAction) -> Unit
) : () -> Button2.ClickAction {
    override fun invoke(): Button2.ClickAction {
        forwardingFunction(StickerSheetAction.ShowStickerSheet)
        return Button2.ClickAction.DismissAction
    }
}

/*
 * Click handler that forwards HideStickerSheet to the given function, then always answers with
 * DismissAction.
 */
package lorledex

import ui.button.Button2

class HideStickerSheetAction(
    private val forwardingFunction:
        (StickerSheetAction) -> Unit
) : () -> Button2.ClickAction {
    override fun invoke(): Button2.ClickAction {
        forwardingFunction(StickerSheetAction.HideStickerSheet)
        return Button2.ClickAction.DismissAction
    }
}

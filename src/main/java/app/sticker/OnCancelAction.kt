package app.sticker

import app.dialog.LegacyAlertDialogButton
import lorledex.ResetEditStateAction

class OnCancelAction(private val action: ResetEditStateAction) : () -> LegacyAlertDialogButton.ButtonAction {
    override fun invoke(): LegacyAlertDialogButton.ButtonAction {
        // Resets the edit state first, then asks for dismissal.
        action()
        return LegacyAlertDialogButton.ButtonAction.DismissAction
    }
}

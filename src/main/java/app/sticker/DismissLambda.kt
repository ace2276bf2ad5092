package app.sticker

import app.dialog.LegacyAlertDialogButton

/**
 * A singleton, so buttons using it compare equal across rebuilt models.
 */
object DismissLambda : () -> LegacyAlertDialogButton.ButtonAction {
    override fun invoke(): LegacyAlertDialogButton.ButtonAction {
        return LegacyAlertDialogButton.ButtonAction.DismissAction
    }
}

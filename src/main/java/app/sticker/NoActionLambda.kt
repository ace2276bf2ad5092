package app.sticker

import app.dialog.LegacyAlertDialogButton

/**
 * Always returns NoAction; a singleton, so equal across models.
 */
object NoActionLambda : () -> LegacyAlertDialogButton.ButtonAction {
    override fun invoke(): LegacyAlertDialogButton.ButtonAction {
        return LegacyAlertDialogButton.ButtonAction.NoAction
    }
}

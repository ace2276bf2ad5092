package app.sticker

import app.dialog.LegacyAlertDialogButton

/**
 * Always returns DismissAction, exactly like DismissLambda.
 */
object EmptyAction : () -> LegacyAlertDialogButton.ButtonAction {
    override fun invoke(): LegacyAlertDialogButton.ButtonAction {
        return LegacyAlertDialogButton.ButtonAction.DismissAction
    }
}

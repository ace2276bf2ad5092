package app.sticker

import app.dialog.AlertDialogModel
import app.dialog.LegacyAlertDialogButton
import app.localization.LocalizedStrings2

/**
 * Has no parameters; the texts come entirely from resources.
 */
fun LocalizedStrings2.createNonCancelableAlert(): AlertDialogModel.AlertDialog {
    val body = resources.nonCancelableAlertBody()
    val title = resources.nonCancelableAlertTitle()
    return AlertDialogModel.AlertDialog(
        title = title,
        body = body,
        isCancelable = false,
        _onCancel = NoOpAction,
        button1 = LegacyAlertDialogButton(
            actionTitle = resources.nonCancelableAlertPrimaryButton(),
            style = LegacyAlertDialogButton.ButtonStyle.PrimaryStyle,
            action = NoActionLambda
        ),
        button2 = LegacyAlertDialogButton(
            actionTitle = resources.nonCancelableAlertTextButton(),
            style = LegacyAlertDialogButton.ButtonStyle.TextStyle,
            action = null
        ),
        button3 = null
    )
}

/*
 * Builds an alert that cannot be cancelled, offering a primary button and a text button.
 */
package app.sticker

import app.dialog.AlertDialogModel
import app.dialog.LegacyAlertDialogButton
import app.dialog.DialogButton
import app.localization.LocalizedStrings2

fun LocalizedStrings2.createNonCancelableAlert(): AlertDialogModel.Alert {
    val body = resources.nonCancelableAlertBody()
    val title = resources.nonCancelableAlertTitle()
    // The primary button returns NoAction rather than DismissAction, the text button has no action
    // at all, and onCancel is the no-op NoOpAction.
    return AlertDialogModel.Alert(
        title = title,
        body = body,
        isCancelable = false,
        onCancel = NoOpAction,
        button1 = LegacyAlertDialogButton(
            actionTitle = resources.nonCancelableAlertPrimaryButton(),
            style = DialogButton.ButtonStyle.PrimaryStyle,
            action = NoActionLambda
        ),
        button2 = LegacyAlertDialogButton(
            actionTitle = resources.nonCancelableAlertTextButton(),
            style = DialogButton.ButtonStyle.TextStyle,
            action = null
        ),
        button3 = null
    )
}

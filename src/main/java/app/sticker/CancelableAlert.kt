/*
 * Builds a cancelable alert with retry and dismiss buttons, whose body text depends on whether an
 * AI sticker is involved.
 */
package app.sticker

import app.dialog.AlertDialogModel
import app.dialog.LegacyAlertDialogButton
import app.dialog.DialogButton
import app.localization.LocalizedStrings2

fun LocalizedStrings2.createCancelableAlert(isAiSticker: Boolean, onRetry: () -> Unit): AlertDialogModel.Alert {
    // isAiSticker only picks the body; the title and the buttons are the same in both cases.
    val body = if (isAiSticker) {
        resources.cancelableAlertAiStickerBody()
    } else {
        resources.cancelableAlertBody()
    }
    val title = resources.cancelableAlertTitle()
    // The retry button calls onRetry first and then returns DismissAction, so the dismissal
    // follows the retry call; the text button only returns DismissAction, and onCancel is left
    // null.
    return AlertDialogModel.Alert(
        title = title,
        body = body,
        isCancelable = true,
        onCancel = null,
        button1 = LegacyAlertDialogButton(
            actionTitle = resources.cancelableAlertRetryButton(),
            style = DialogButton.ButtonStyle.SecondaryStyle,
            action = {
                onRetry()
                DialogButton.ButtonAction.DismissAction
            }
        ),
        button2 = LegacyAlertDialogButton(
            actionTitle = resources.cancelableAlertDismissButton(),
            style = DialogButton.ButtonStyle.TextStyle,
            action = DismissLambda
        ),
        button3 = null
    )
}

package app.sticker

import app.dialog.AlertDialogModel
import app.dialog.LegacyAlertDialogButton
import app.localization.LocalizedStrings2

/**
 * isAiSticker only changes the body text. The title and buttons are the same for both.
 */
fun LocalizedStrings2.createCancelableAlert(isAiSticker: Boolean, onRetry: () -> Unit): AlertDialogModel.AlertDialog {
    val body = if (isAiSticker) {
        resources.cancelableAlertAiStickerBody()
    } else {
        resources.cancelableAlertBody()
    }
    val title = resources.cancelableAlertTitle()
    return AlertDialogModel.AlertDialog(
        title = title,
        body = body,
        isCancelable = true,
        _onCancel = null,
        button1 = LegacyAlertDialogButton(
            actionTitle = resources.cancelableAlertRetryButton(),
            style = LegacyAlertDialogButton.ButtonStyle.SecondaryStyle,
            action = {
                onRetry()
                LegacyAlertDialogButton.ButtonAction.DismissAction
            }
        ),
        button2 = LegacyAlertDialogButton(
            actionTitle = resources.cancelableAlertDismissButton(),
            style = LegacyAlertDialogButton.ButtonStyle.TextStyle,
            action = DismissLambda
        ),
        button3 = null
    )
}

/*
 * Builds the disconnect-account settings button action. Invoking it emits a cancelable
 * confirmation alert. Only the confirm button leads on to DisconnectAccountAction, which does the
 * disconnect work.
 */
package debugsettings

import app.dialog.AlertDialogModel
import app.dialog.DialogButton
import app.localization.LocalizedStrings2
import app.settings.SettingsItem
import app.sticker.KeyedThunk as actionOf

class BuildDisconnectAccountEntry(
    private val feature: SettingsFeatureImpl,
    private val localizedStrings: LocalizedStrings2
) : () -> SettingsItem.ButtonItem.ButtonAction by {
    feature.alertDialogSender.emit(
        AlertDialogModel.Alert(
            title = localizedStrings.resources.disconnectAccountDialogTitle(),
            body = localizedStrings.resources.disconnectAccountDialogMessage(),
            isCancelable = true,
            onCancel = NoOpCallback,
            button1 = DialogButton(
                actionTitle = localizedStrings.resources.disconnectAccountDialogConfirm(),
                style = DialogButton.ButtonStyle.SecondaryStyle,
                action = actionOf(null, DisconnectAccountAction(feature))
            ),
            button2 = DialogButton(
                actionTitle = localizedStrings.resources.disconnectAccountDialogCancel(),
                style = DialogButton.ButtonStyle.TextStyle,
                action = null
            ),
            button3 = null,
        )
    )

    /**
     * This is returned as soon as the alert is emitted. The disconnect happens later, and only if
     * the user confirms.
     */
    SettingsItem.ButtonItem.ButtonAction.DefaultAction
}

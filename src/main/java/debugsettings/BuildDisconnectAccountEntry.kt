package debugsettings

import app.dialog.AlertDialogModel
import app.dialog.DialogButton
import app.localization.LocalizedStrings2
import app.settings.SettingsItem
import buttonactions.actionOf

/**
 * Builds the disconnect entry. Pressing it opens a confirmation dialog, and confirming runs
 * DisconnectAccountAction.
 */
class BuildDisconnectAccountEntry(
    private val feature: SettingsFeatureImpl,
    private val localizedStrings: LocalizedStrings2
) : () -> SettingsItem.Entry.ButtonAction by {
    /**
     * Cancel has a null action and dismissal is a no-op, so only confirm has any effect.
     */
    feature.alertDialogSender.emit(
        AlertDialogModel.Alert(
            title = localizedStrings.resources.disconnectAccountDialogTitle(),
            message = localizedStrings.resources.disconnectAccountDialogMessage(),
            dismissable = true,
            onDismiss = NoOpCallback,
            primaryButton = DialogButton(
                title = localizedStrings.resources.disconnectAccountDialogConfirm(),
                buttonStyle = DialogButton.ButtonStyle.SecondaryStyle,
                action = actionOf(null, DisconnectAccountAction(feature))
            ),
            secondaryButton = DialogButton(
                title = localizedStrings.resources.disconnectAccountDialogCancel(),
                buttonStyle = DialogButton.ButtonStyle.TextStyle,
                action = null
            ),
            tertiaryButton = null,
        )
    )

    /**
     * Returned right after the dialog is emitted, without waiting for the user's choice.
     */
    SettingsItem.Entry.ButtonAction.DefaultAction
}

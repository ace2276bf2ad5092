package debugsettings

import app.dialog.AlertDialogModel
import app.dialog.DialogButton
import app.localization.LocalizedStrings2
import app.settings.SettingsItem
import buttonactions.actionOf

/**
 * Builds the delete-account entry. Pressing it opens a confirmation dialog, and confirming runs
 * AppearanceContentSupplier, which opens the deletion link.
 */
class BuildMainSettingsEntry(
    private val feature: SettingsFeatureImpl,
    private val localizedStrings: LocalizedStrings2,
) : () -> SettingsItem.Entry.ButtonAction by {
    /**
     * Cancel has a null action and dismissal is a no-op, so only confirm has any effect.
     */
    feature.alertDialogSender.emit(
        AlertDialogModel.Alert(
            title = localizedStrings.resources.deleteAccountDialogTitle(),
            message = localizedStrings.resources.deleteAccountDialogMessage(),
            dismissable = true,
            onDismiss = NoOpAction,
            primaryButton = DialogButton(
                title = localizedStrings.resources.deleteAccountDialogConfirm(),
                buttonStyle = DialogButton.ButtonStyle.SecondaryStyle,
                action = actionOf(null, AppearanceContentSupplier(feature))
            ),
            secondaryButton = DialogButton(
                title = localizedStrings.resources.deleteAccountDialogCancel(),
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

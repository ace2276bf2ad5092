package debugsettings

import app.dialog.AlertDialogModel
import app.dialog.DialogButton
import crash.ui.n1_2
import app.localization.LocalizedStrings2
import app.settings.SettingsItem

/**
 * Settings button action that shows a confirmation alert whose primary button runs
 * DisableCabinedModeAction.
 */
class SubmitSyncRequestAction(private val feature: SettingsFeatureImpl, private val repository: LocalizedStrings2) : () -> SettingsItem.ButtonItem.ButtonAction {
    override operator fun invoke(): SettingsItem.ButtonItem.ButtonAction {
        // The body is rendered as Markdown, and the secondary button carries no action.
        feature.alertDialogSender.send(
            alert = AlertDialogModel.Alert(
                title = repository.resources.alertTitle(),
                body = repository.resources.alertBody(),
                isMarkdown = true,
                primaryCallback = UnitInvoker,
                primaryButton = DialogButton(
                    title = repository.resources.primaryButtonTitle(),
                    style = DialogButton.ButtonStyle.SecondaryStyle,
                    buttonAction = n1_2.b(
                        null,
                        DisableCabinedModeAction(feature = feature)
                    )
                ),
                secondaryButton = DialogButton(
                    title = repository.resources.secondaryButtonTitle(),
                    style = DialogButton.ButtonStyle.TextStyle,
                    buttonAction = null
                ),
                null
            )
        )
        // Returned right after sending, so sign-out waits for the dialog's primary button.
        return SettingsItem.ButtonItem.ButtonAction.DefaultAction
    }
}

/*
 * Builds the delete-account settings button action. Invoking it emits a cancelable confirmation
 * alert. Its confirm button leads to AppearanceContentSupplier, which logs the event and opens the
 * deletion URL.
 */
package debugsettings

import app.dialog.AlertDialogModel
import app.dialog.DialogButton
import app.localization.LocalizedStrings2
import app.settings.SettingsItem
import app.sticker.KeyedThunk as actionOf

class BuildMainSettingsEntry(
    private val feature: SettingsFeatureImpl,
    private val localizedStrings: LocalizedStrings2,
) : () -> SettingsItem.ButtonItem.ButtonAction by {
    feature.alertDialogSender.emit(
        AlertDialogModel.Alert(
            title = localizedStrings.resources.deleteAccountDialogTitle(),
            body = localizedStrings.resources.deleteAccountDialogMessage(),
            isCancelable = true,
            onCancel = NoOpAction,
            button1 = DialogButton(
                actionTitle = localizedStrings.resources.deleteAccountDialogConfirm(),
                style = DialogButton.ButtonStyle.SecondaryStyle,
                action = actionOf(null, AppearanceContentSupplier(feature))
            ),
            button2 = DialogButton(
                actionTitle = localizedStrings.resources.deleteAccountDialogCancel(),
                style = DialogButton.ButtonStyle.TextStyle,
                action = null
            ),
            button3 = null,
        )
    )

    /**
     * This is returned as soon as the alert is emitted. The link opens only after the user
     * confirms.
     */
    SettingsItem.ButtonItem.ButtonAction.DefaultAction
}

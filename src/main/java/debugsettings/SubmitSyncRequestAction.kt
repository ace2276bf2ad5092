/*
 * Handles a settings button press by sending a cancelable alert through the feature's alert
 * sender, with every text taken from the localized resources. The first button wraps
 * DisableCabinedModeAction in a KeyedThunk with a null key, and the alert's cancel handler is the
 * no-op UnitInvoker.
 */
package debugsettings

import app.dialog.AlertDialogModel
import app.dialog.DialogButton
import app.sticker.KeyedThunk
import app.localization.LocalizedStrings2
import app.settings.SettingsItem

/**
 * The same feature instance both sends the alert and is passed to DisableCabinedModeAction for the
 * sign-out.
 */
class SubmitSyncRequestAction(private val feature: SettingsFeatureImpl, private val repository: LocalizedStrings2) : () -> SettingsItem.ButtonItem.ButtonAction {
    override operator fun invoke(): SettingsItem.ButtonItem.ButtonAction {
        // The secondary button carries no action.
        feature.alertDialogSender.send(
            AlertDialogModel.Alert(
                title = repository.resources.alertTitle(),
                body = repository.resources.alertBody(),
                isCancelable = true,
                onCancel = UnitInvoker,
                button1 = DialogButton(
                    actionTitle = repository.resources.primaryButtonTitle(),
                    style = DialogButton.ButtonStyle.SecondaryStyle,
                    action = KeyedThunk(
                        null,
                        DisableCabinedModeAction(feature = feature)
                    )
                ),
                button2 = DialogButton(
                    actionTitle = repository.resources.secondaryButtonTitle(),
                    style = DialogButton.ButtonStyle.TextStyle,
                    action = null
                ),
                button3 = null
            )
        )
        // The result is the same constant whichever dialog button is later chosen.
        return SettingsItem.ButtonItem.ButtonAction.DefaultAction
    }
}

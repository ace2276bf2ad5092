/*
 * Signs the user out while keeping the app installation status, then returns the action that
 * dismisses the dialog.
 */
package debugsettings

import app.dialog.DialogButton
import app.login.sync.SignOutOptions

class DisableCabinedModeAction(val feature: SettingsFeatureImpl) : () -> DialogButton.ButtonAction {
    override operator fun invoke(): DialogButton.ButtonAction {
         feature.finalizeSignOut(
            SignOutOptions(resetAppInstallationStatus = false)
        )
        return DialogButton.ButtonAction.DismissAction
    }


}

package debugsettings

import app.dialog.DialogButton
import app.login.sync.SignOutOptions
import app.mapper.toViewState
import kotlinx.coroutines.launch

class DisconnectAccountAction(private val feature: SettingsFeatureImpl) : () -> DialogButton.ButtonAction by {
    feature.coroutineScope.launch {
        // A failure in any step skips the remaining steps and emits an error notification instead.
        runCatching {
            feature.accountDeletionAction()
            feature.analyticsController.trackAccountDisconnected()
            feature.finalizeSignOut(SignOutOptions(isForced = false))
        }.onFailure {
            feature.notificationEventBus.emit(feature.createErrorState().toViewState())
        }
    }

    /**
     * Returned at once, so the dialog closes while the launched work continues.
     */
    DialogButton.ButtonAction.DismissAction
}

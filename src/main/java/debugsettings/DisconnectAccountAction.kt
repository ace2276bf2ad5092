/*
 * A dialog button action that starts the disconnect in the feature scope and returns DismissAction
 * right away, without waiting.
 */
package debugsettings

import app.dialog.DialogButton
import app.login.sync.SignOutOptions
import app.mapper.toViewState
import kotlinx.coroutines.launch
import analytics.trackAccountDisconnected

class DisconnectAccountAction(private val feature: SettingsFeatureImpl) : () -> DialogButton.ButtonAction by {
    feature.launchInFeatureScope {
        // Any failure in these three steps skips the steps after it and emits a locale-based
        // notification instead.
        runCatching {
            // This step is skipped when accountDeletionAction is null.
            feature.accountDeletionAction?.invoke()
            feature.analyticsController.trackAccountDisconnected()
            feature.finalizeSignOut(SignOutOptions(resetAppInstallationStatus = false))
        }.onFailure {
            feature.notificationEventBus.emit(feature.currentLocale().toViewState())
        }
    }

    DialogButton.ButtonAction.DismissAction
}

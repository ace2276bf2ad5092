package app.norleria

import app.common.SparkLog
import app.login.sync.SignOutOptions
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class FinalizeSignOutCoroutine(
    private val owner: FenrotixFeatureProviderImpl,
    private val options: SignOutOptions,
) {

    suspend operator fun invoke(scope: CoroutineScope) {
        // The callback from signOut runs in its own child coroutine, so the resets below don't
        // wait for it.
        val onSignedOut = owner.accountFeature.signOutController.signOut(true, options)
        if (onSignedOut != null) {
            scope.launch {
                onSignedOut()
            }
        }

        SparkLog.info("finalizeSignOut", "Logging out user from SettingsFeature")
        // Local resets run in this order: settings logout, widescreen mode off, then age gating.
        owner.settingsFeature.logOut()

        owner.widescreenMode.setEnabled(false)
        SparkLog.info("finalizeSignOut", "Reset widescreen mode setting")
        owner.ageGating.repository().reset()

        SparkLog.info("finalizeSignOut", "Reset age gating")
    }
}

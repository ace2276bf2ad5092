/*
 * Finishes a sign-out with the given options. It first asks the sign-out service for an optional
 * clean-up lambda and, if one exists, launches it as a child of the given scope. It then clears
 * stored access tokens, unmutes clip notifications and clears age gating, in that order. The
 * clean-up is launched, not awaited, so it may still run after the resets end.
 */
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
        val onSignedOut = owner.syncComponents.signOutService.createSignOutCleanUpLambda(true, options)
        if (onSignedOut != null) {
            scope.launch {
                onSignedOut()
            }
        }

        SparkLog.info("finalizeSignOut", "Logging out user from SettingsFeature")
        owner.accessTokenProvider.clearStorage()

        owner.widescreenModeStatusProvider.setClipNotificationsMuted(false)
        SparkLog.info("finalizeSignOut", "Reset widescreen mode setting")
        owner.databaseComponent.database.clearAgeGating()

        SparkLog.info("finalizeSignOut", "Reset age gating")
    }
}

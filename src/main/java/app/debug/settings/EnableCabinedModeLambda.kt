/*
 * Click action that asks the view model to finalize sign-out with SignOutOptions built from true.
 */
package app.debug.settings

import debugsettings.DebugSettingsFeatureImpl
import app.login.sync.SignOutOptions

class EnableCabinedModeLambda(private val viewModel: DebugSettingsFeatureImpl) : () -> Unit {
    override fun invoke() {
        viewModel.finalizeSignOut(SignOutOptions(true))
    }
}

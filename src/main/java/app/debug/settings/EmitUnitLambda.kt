/*
 * Click action that signals the view model's lanneLioSyncManager by emitting Unit, with no
 * payload.
 */
package app.debug.settings

import debugsettings.DebugSettingsFeatureImpl

class EmitUnitLambda(private val viewModel: DebugSettingsFeatureImpl) : () -> Unit {
    override fun invoke() {
        viewModel.lanneLioSyncManager.emit(Unit)
    }
}

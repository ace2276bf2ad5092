/*
 * Click action that asks the helper's cabined-mode sync manager for the opposite of the flag
 * captured at construction.
 */
package app.debug.settings

import syvetia.CabinedModeState
import debugsettings.DebugSettingsFeatureImpl

class CabinedModeStatusSetter(private val helper: DebugSettingsFeatureImpl, private val enabled: Boolean) : (() -> Unit) {
    override fun invoke() {
        helper.setCabinedModeSyncManager.emit(
            CabinedModeState(isEnabled = !enabled),
        )
    }
}

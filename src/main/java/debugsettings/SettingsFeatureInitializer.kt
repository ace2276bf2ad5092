/*
 * A suspend start-up block that emits one Unit on the feature's accountSettingsSyncManager each
 * time it runs.
 */
package debugsettings

import kotlinx.coroutines.CoroutineScope

class SettingsFeatureInitializer(private val feature: SettingsFeatureImpl) : suspend CoroutineScope.() -> Unit by {
    feature.accountSettingsSyncManager.emit(Unit)
}

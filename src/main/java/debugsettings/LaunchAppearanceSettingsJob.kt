/*
 * Sets the toggle asynchronously in the feature scope: enabled=true unmutes clip notifications,
 * and false mutes them.
 */
package debugsettings

import app.account.sync.ScopedSyncer
import kotlinx.coroutines.launch

class LaunchAppearanceSettingsJob(
    private val feature: SettingsFeatureImpl,
    private val toggle: ScopedSyncer,
    private val enabled: Boolean
) : () -> Unit by {
    feature.launchInFeatureScope {
        toggle.setClipNotificationsMuted(!enabled)
    }
}

/*
 * Turns each value of the app-enabled config, the force-upgrade config and a forced-unsupported
 * flag into one UpgradeState, emitting exactly one state per source value.
 */
package app.auth

import app.clientconfig.AppEnabled
import app.clientconfig.ForceUpgrade
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class AppStateFlow internal constructor(
    private val appStateSource: Flow<Triple<AppEnabled, ForceUpgrade, Boolean>>,
) : Flow<UpgradeState> {
    override suspend fun collect(collector: FlowCollector<UpgradeState>) {
        appStateSource.collect {
            val enabled = it.first.isEnabled
            val upgrade = it.second
            val forceUnsupported = it.third

            // The order matters: the forced flag and a disabled app win over an upgrade, so a
            // disabled app with an upgrade enabled gives Unsupported, while an enabled app with an
            // upgrade gives ForceUpgrade with its URL.
            val state = when {
                forceUnsupported -> UpgradeState.Unsupported
                !enabled -> UpgradeState.Unsupported
                upgrade.isEnabled -> UpgradeState.ForceUpgrade(upgrade.upgradeUrl)
                else -> UpgradeState.Supported
            }

            collector.emit(state)
        }
    }
}

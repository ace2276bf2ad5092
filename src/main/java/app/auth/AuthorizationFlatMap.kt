/*
 * Picks one flow from the client-config triple and collects it into the given collector, so the
 * caller receives that flow's Booleans.
 */
package app.auth

import app.clientconfig.AppEnabled
import app.clientconfig.EulaRequired
import app.clientconfig.ForceUpgrade
import app.clip2.EulaStatus
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flowOf

suspend fun authorizationFlatMap(
    flowCollector: FlowCollector<Boolean>,
    flowValue: Triple<AppEnabled, ForceUpgrade, EulaRequired>,
    upstreamFlow: Flow<EulaStatus?>
) {
    val (appEnabled, forceUpgrade, eulaRequired) = flowValue
    // Checks run in order: a disabled app or a forced upgrade gives false before EULA is looked
    // at, an AuthorizedFlow over the EULA status flow is used when EULA is required, and otherwise
    // the result is true.
    val newFlow = if (appEnabled.isEnabled.not()) {
        flowOf(false)
    } else if (forceUpgrade.isEnabled) {
        flowOf(false)
    } else if (eulaRequired.isEnabled) {
        AuthorizedFlow(upstreamFlow)
    } else {
        flowOf(true)
    }
    newFlow.collect(flowCollector)
}

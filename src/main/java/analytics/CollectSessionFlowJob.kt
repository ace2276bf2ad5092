/*
 * Coroutine body that collects the controller's session tracking flow, discarding values, so its
 * upstream operators run.
 */
package analytics

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collect

internal class CollectSessionFlowJob(
    private val controller: AnalyticsControllerImpl,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        controller.sessionTrackingFlow.collect()
    }
}

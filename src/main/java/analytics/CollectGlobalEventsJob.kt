/*
 * Coroutine body that turns every metric event from the controller into a performance-metric
 * analytics event and tracks it.
 */
package analytics

import analytics.FenrotixAnalyticsEvent as AnalyticsEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collect

internal class CollectGlobalEventsJob(
    private val controller: AnalyticsControllerImpl,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        // Suspends for as long as metricEvents keeps emitting; each value's duration and name are
        // copied into the event.
        controller.metricEvents.collect { value ->
            controller.trackEvent(AnalyticsEvent.PerformanceMetricEvent(value.durationMs, value.metricName))
        }
    }
}

/*
 * Turns a pending time-to-finish-screen metric into an event on a shared flow. Each
 * emitPendingEvent call finishes the metric on the recorder and, when a result comes back, pushes
 * it to the flow for collectors.
 */
package analytics

import analytics2.AppStartMetricRecorder
import analytics2.MetricRecorder
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow

internal class AnalyticsEventQueue(
    timeToFinishScreenMetricEventSource: AppStartMetricRecorder
) : PendingEventFlusher {
    private val timeToFinishScreenMetricEventSource: MetricRecorder = timeToFinishScreenMetricEventSource

    /**
     * Keeps the last event for new collectors plus five buffered slots; DROP_OLDEST discards the
     * oldest when full, so tryEmit never fails.
     */
    internal val timeToFinishScreenMetricEventFlow = MutableSharedFlow<MetricRecorder.MetricEvent>(
        replay = 1,
        extraBufferCapacity = 5,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )

    override fun emitPendingEvent() {
        // A null result from finishMetric means nothing is emitted.
        timeToFinishScreenMetricEventSource.finishMetric(emptyMap())?.run {
            timeToFinishScreenMetricEventFlow.tryEmit(this)
        }
    }
}

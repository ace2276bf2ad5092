/*
 * Posts batched analytics events on a repeating timer. The interval comes from the client
 * configuration's analyticsPollingInterval. Each tick calls postEventBatch with isRetry set to
 * false. Cancellation is rethrown; any other exception is logged and ends the timer loop.
 */
package app.norleria

import app.common.SparkLog
import app.support.TimerLoopCount
import app.support.loopingTimerFlow
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

internal class StartTasksAnalyticsCoroutine(private val app: FenrotixFeature) {
    private class AnalyticsBatchCollector(private val app: FenrotixFeature) : FlowCollector<TimerLoopCount> {
        override suspend fun emit(value: TimerLoopCount) {
            // Each timer tick posts the stored events once; a batch that fails stays stored for
            // the next tick.
            this@AnalyticsBatchCollector.app.batchedAnalyticsClient.postEventBatch(isRetry = false)
        }
    }

    suspend operator fun invoke(scope: CoroutineScope) {
        try {
            // collect suspends for as long as the timer keeps emitting. If any single post throws,
            // the exception escapes collect and stops all later ticks.
            loopingTimerFlow(app.clientConfigurationProvider.analyticsPollingInterval, "AnalyticsBatchPost").collect(AnalyticsBatchCollector(app))
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            SparkLog.errorWithCause(app.TAG, "Unable to post analytics event batch", e)
        }
    }
}

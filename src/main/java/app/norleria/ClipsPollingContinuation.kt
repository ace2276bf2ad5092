/*
 * Runs the clip polling loop. Each request state from resyncClipSyncer's observeRequests is first
 * forwarded to app.syncRequests. That stream is then combined with app.events through triggeredBy.
 * Every emission of the combined flow asks the same syncer for an Idle refresh. Cancellation
 * propagates to the caller; any other exception is logged and ends the loop.
 */
package app.norleria

import app.auth.AccountId
import app.clip2.ClipQueryProvider
import app.clip.sync.RefreshState
import app.common.SparkLog
import app.flows.triggeredBy
import app.lifecycle2.LifecycleFeature.SyncEvent as SyncKey
import app.sync.SyncManager
import app.sync.SyncState
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach

internal class ClipsPollingContinuation(
    private val app: FenrotixFeature,
) {
    private class ClipsPollingSignalContinuation(
        private val syncRequests: SyncManager<RefreshState.Idle>,
    ) : FlowCollector<SyncKey> {
        /**
         * The event's value is ignored, so every emission, whatever its kind, becomes one
         * requestSync(RefreshState.Idle) call.
         */
        override suspend fun emit(value: SyncKey) {
            syncRequests.requestSync(RefreshState.Idle)
        }
    }

    private class ClipsPollingCollectorContinuation(private val app: FenrotixFeature) : FlowCollector<SyncState<*>> {
        override suspend fun emit(value: SyncState<*>) {
            app.syncRequests.emit(value)
        }
    }

    suspend operator fun invoke(
        scope: CoroutineScope,
        accountId: AccountId,
        queries: ClipQueryProvider,
    ) {
        try {
            SparkLog.debug("Starting clips polling controller")
            val scopeSync = app.syncComponents.resyncClipSyncer
            val events = app.events
            val pollFlow = scopeSync.observeRequests()
            // Forward every poll request state to the feature before it triggers the events flow
            val flow = triggeredBy(events, pollFlow.onEach(ClipsPollingCollectorContinuation(app)::emit))
            // collect() takes no collector because all the work happens in the onEach steps; it
            // suspends until the flow completes or throws.
            flow
                .onEach(ClipsPollingSignalContinuation(scopeSync)::emit)
                .collect()
        } catch (e: Exception) {
            // Cancellation is rethrown so the scope can stop this loop. Other failures are only
            // logged, and invoke then returns without restarting the polling.
            if (e is CancellationException) throw e
            SparkLog.errorWithCause(app.TAG, "Unable to start polling clips", e)
        }
    }
}

/*
 * Wraps an upstream SyncEvent flow and forwards only SyncRequested events, dropping SyncIdle. The
 * flow is cold: every collect call starts its own upstream collection through a fresh filtering
 * collector.
 */
package app.lifecycle2

import app.lifecycle2.LifecycleFeature.SyncEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Filters down all [SyncEvent]s to find the ones when the application
 * comes to the foreground.
 */
class AppForegroundFlow(private val upstream: Flow<SyncEvent>) : Flow<SyncEvent> {

    private class ForegroundFilterCollector(
        private val downstream: FlowCollector<SyncEvent>,
    ) : FlowCollector<SyncEvent> {
        /**
         * Emits in the same coroutine as upstream, so a slow downstream suspends upstream
         * collection too.
         */
        override suspend fun emit(value: SyncEvent) {
            when (value) {
                is SyncEvent.SyncRequested -> downstream.emit(value)
                is SyncEvent.SyncIdle -> {
                    /* ignore */
                }
            }
        }
    }

    /**
     * No state is kept between collections, so several collectors each see the full filtered
     * stream.
     */
    override suspend fun collect(collector: FlowCollector<SyncEvent>) {
        upstream.collect(ForegroundFilterCollector(collector))
    }
}

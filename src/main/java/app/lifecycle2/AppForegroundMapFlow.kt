/*
 * Turns each event that passes AppForegroundFlow into one Unit, for consumers that only need to
 * know a foreground sync happened.
 */
package app.lifecycle2

import app.lifecycle2.LifecycleFeature.SyncEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps all [SyncEvent]s to [Unit] when the application
 * comes to the foreground
 */
class AppForegroundMapFlow(private val upstream: AppForegroundFlow) : Flow<Unit> {

    private class AppForegroundMapCollector(
        private val downstream: FlowCollector<Unit>,
    ) : FlowCollector<SyncEvent> {
        /**
         * The event is ignored; three SyncRequested events upstream yield three Units downstream.
         */
        override suspend fun emit(value: SyncEvent) {
            downstream.emit(Unit)
        }
    }

    override suspend fun collect(collector: FlowCollector<Unit>) {
        upstream.collect(AppForegroundMapCollector(collector))
    }
}

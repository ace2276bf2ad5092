/*
 * Maps lifecycle sync events to an active/inactive state: SyncRequested becomes Active(Unit) and
 * any other event becomes Inactive. Nothing runs until collect is called, and each collect
 * subscribes upstream through its own wrapping collector.
 */
package app.norleria

import app.lifecycle2.LifecycleFeature
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import quatenor.utils.ActiveState

internal class ForegroundedFlow(private val upstream: Flow<LifecycleFeature.SyncEvent>) : Flow<ActiveState<Unit>> {
    private class ForegroundedFlowCollector(
        private val value: FlowCollector<ActiveState<Unit>>
    ) : FlowCollector<LifecycleFeature.SyncEvent> {
        override suspend fun emit(value: LifecycleFeature.SyncEvent) {
            // The else branch covers every SyncEvent that is not SyncRequested.
            this.value.emit(if (value is LifecycleFeature.SyncEvent.SyncRequested) {
                ActiveState.Active(Unit)
            } else {
                ActiveState.Inactive()
            })
        }
    }

    override suspend fun collect(collector: FlowCollector<ActiveState<Unit>>) {
        upstream.collect(ForegroundedFlowCollector(collector))
    }
}

/*
 * Filters a sync-state flow so that only Success and Failure states pass, by wrapping the
 * downstream collector in SyncedFilterCollector.
 */
package library

import app.sync.SyncState
import app.sync.SyncState.Failure
import app.sync.SyncState.Success
import app.clip.sync.RefreshState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SyncedFilterCollector<T>(private val collector: FlowCollector<T>) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        val state = value as SyncState<*>
        // isSuccess also holds for Failure; any other state is dropped without emitting.
        val isSuccess = state is Success || state is Failure
        if (isSuccess) {
            collector.emit(value)
        }
    }
}
internal class SuccessfullySyncedFlow(
    private val upstream: Flow<SyncState<RefreshState.Idle>>
) : Flow<SyncState<RefreshState.Idle>> {
    override suspend fun collect(collector: FlowCollector<SyncState<RefreshState.Idle>>) {
        upstream.collect(SyncedFilterCollector(collector))
    }
}

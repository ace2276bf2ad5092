/*
 * Turns each sync state from the wrapped flow into a three-way flag: true for success, false for
 * failure and null for any other state.
 */
package library

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import app.sync.SyncState

internal class SuccessfulSyncFlow(
    private val flow: Flow<SyncState<*>>
) : Flow<Boolean?> {
    override suspend fun collect(collector: FlowCollector<Boolean?>) {
        flow.collect(SyncedClipsEmitter(collector))
    }

    private class SyncedClipsEmitter(
        private val collector: FlowCollector<Boolean?>
    ) : FlowCollector<SyncState<*>> {
        override suspend fun emit(value: SyncState<*>) {
            // Every upstream state is forwarded, so in-between states appear as null rather than
            // being filtered out.
            val isSuccessfulSync = when (value) {
                is SyncState.Success -> true
                is SyncState.Failure -> false
                else -> null
            }

            collector.emit(isSuccessfulSync)
        }
    }
}

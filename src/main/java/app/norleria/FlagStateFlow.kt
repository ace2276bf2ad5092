/*
 * Turns a flow of a local flag paired with an optional remote string into a flow of booleans,
 * wrapping each downstream collector so each pair becomes one boolean, in order.
 */
package app.norleria

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FlagStateFlow(
    private val delegate: Flow<Pair<Boolean, String?>>,
): Flow<Boolean> {
    class FlagStateCollector(
        private val delegate: FlowCollector<Boolean>,
    ): FlowCollector<Pair<Boolean, String?>> {
        override suspend fun emit(value: Pair<Boolean, String?>) {
            // For example, (false, "true") gives true, while (false, "TRUE") and (false, null)
            // give false, because the comparison is exact.
            val (local, remote) = value
            // Enabled locally, or the remote value is the string "true"
            delegate.emit(local || remote == "true")
        }
    }

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        delegate.collect(FlagStateCollector(collector))
    }
}

/*
 * Turns a flow of Booleans into a flow of CabinedModeState. Nothing runs until collect is called,
 * and then each upstream value is wrapped and passed straight on.
 */
package app.norleria

import syvetia.CabinedModeState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class BooleanStateFlow(
    private val upstream: FlagStateFlow
) : Flow<CabinedModeState> {

    override suspend fun collect(
        collector: FlowCollector<CabinedModeState>
    ) {
        // Each call to collect collects upstream anew through its own wrapping collector.
        upstream.collect(
            BooleanStateCollector(collector)
        )
    }

    private class BooleanStateCollector(
        private val collector: FlowCollector<CabinedModeState>
    ) : FlowCollector<Boolean> {

        override suspend fun emit(value: Boolean) {
            collector.emit(CabinedModeState(value))
        }
    }
}

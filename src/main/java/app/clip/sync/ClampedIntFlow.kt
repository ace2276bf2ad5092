/*
 * Each collect call wraps its collector in a private adapter and collects the upstream with it, so
 * values are mapped one at a time as they arrive, with no buffering.
 */
package app.clip.sync

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Clamps each upstream value to the range 2..100; a null value becomes 100.
 */
class ClampedIntFlow(private val upstream: Flow<Int?>) : Flow<Int> {

    override suspend fun collect(collector: FlowCollector<Int>) {
        upstream.collect(collector = ClampedIntCollector(collector))
    }

    private class ClampedIntCollector(private val downstream: FlowCollector<Int>) : FlowCollector<Int?> {
        override suspend fun emit(value: Int?) {
            downstream.emit(
                when {
                    value == null -> 100
                    // Any value of 1 or less, such as -5, emits 2, while 150 emits 100.
                    value <= 1 -> 2
                    value > 100 -> 100
                    else -> value
                }
            )
        }
    }
}

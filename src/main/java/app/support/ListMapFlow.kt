/*
 * Wraps an upstream flow of lists and passes each list downstream through toReadOnlyList as it
 * arrives, with no buffering and no extra coroutine.
 */
package app.support

import app.common.ReadOnlyList
import collections.toReadOnlyList
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ListMapFlow(
    private val upstream: Flow<List<Any?>>,
) : Flow<ReadOnlyList<Any?>> {

    override suspend fun collect(
        collector: FlowCollector<ReadOnlyList<Any?>>
    ) {
        // The flow is cold, so each collect call starts a new upstream collection.
        upstream.collect(ListMapCollector(collector))
    }

    class ListMapCollector(
        private val downstream: FlowCollector<ReadOnlyList<Any?>>,
    ) : FlowCollector<List<Any?>> {

        override suspend fun emit(
            value: List<Any?>,
        ) {
            downstream.emit(value.toReadOnlyList())
        }
    }
}

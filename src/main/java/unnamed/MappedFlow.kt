package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow

// Flow of the upstream's values with null values left out.
class MappedFlow(upstream: StateFlow<Any?>) :
    Flow<Any?> {

    val upstream: Flow<Any?> = upstream

    /**
     * Wraps the collector so upstream nulls never reach it, while non-null values keep their
     * order.
     */
    override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.collect(NotNullCollector(collector))
    }

    // Forwards only non-null values to the downstream collector.
    class NotNullCollector<T>(
        val downstream: FlowCollector<T>
    ) : FlowCollector<T?> {

        override suspend fun emit(value: T?) {
            if (value != null) {
                downstream.emit(value)
            }
        }
    }
}

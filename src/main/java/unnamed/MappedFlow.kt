package unnamed

// Flow of the upstream's values with null values left out.
class MappedFlow(upstream: cq.v1_2<Any?>) :
    cq.g_2<Any?> {

    val upstream: cq.g_2<Any?> = upstream

    /**
     * Wraps the collector so upstream nulls never reach it, while non-null values keep their
     * order.
     */
    override suspend fun b(collector: cq.h_2<Any?>) {
        upstream.b(NotNullCollector(collector))
    }

    // Forwards only non-null values to the downstream collector.
    class NotNullCollector<T>(
        val downstream: cq.h_2<T>
    ) : cq.h_2<T?> {

        override suspend fun a(value: T?) {
            if (value != null) {
                downstream.a(value)
            }
        }
    }
}

package app.support

import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch

// Collects the second flow alongside the first one and stops it once the first completes.
fun sidecar(
    first: Flow<Any?>,
    second: Flow<Any?>,
): Flow<Any?> = flow {
    coroutineScope {
        val job = launch {
            // Values of second are discarded; only its side effects matter.
            second.collect()
        }
        first.collect(SidecarCollector(this@flow))
        // Without this cancel, coroutineScope would wait forever on a second flow that never
        // completes.
        job.cancel()
    }
}

class SidecarCollector(
    private val downstream: FlowCollector<Any?>,
) : FlowCollector<Any?> {

    override suspend fun emit(
        value: Any?
    ) = downstream.emit(value)
}

package unnamed

import app.report.a_2
import cq.f1_2

import kotlinx.coroutines.suspendCancellableCoroutine

// Pushes every value of the source into the state until the coroutine is cancelled.
class CollectableToFlowCoroutine(private val source: a_2, private val state: f1_2<Any?>) {
    /**
     * Never resumes normally and ends only when cancelled; cancellation then disposes the
     * subscription to the source.
     */
    suspend fun collect(): Unit = suspendCancellableCoroutine { cont ->
        val disposable = source.N {
            state.value = it
        }
        cont.invokeOnCancellation {
            disposable.dispose()
        }
    }
}

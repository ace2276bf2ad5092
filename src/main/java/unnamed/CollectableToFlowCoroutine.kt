package unnamed

import app.report.ReportViewCapture
import kotlinx.coroutines.flow.MutableStateFlow

import kotlinx.coroutines.suspendCancellableCoroutine

// Pushes every value of the source into the state until the coroutine is cancelled.
class CollectableToFlowCoroutine(private val source: ReportViewCapture<*>, private val state: MutableStateFlow<Any?>) {
    /**
     * Never resumes normally and ends only when cancelled; cancellation then disposes the
     * subscription to the source.
     */
    suspend fun collect(): Unit = suspendCancellableCoroutine { cont ->
        val disposable = source.createView {
            state.value = it
        }
        cont.invokeOnCancellation {
            disposable.dispose()
        }
    }
}

/*
 * Copies every value passed to the createView callback into state until cancellation, which
 * disposes the returned handle.
 */
package app.ui.modifier

import app.report.ReportViewCapture
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.suspendCancellableCoroutine

suspend fun ReportViewCapture<*>.collectableToStateSecond(
    state: MutableState<Any?>,
) {
    // Nothing resumes this continuation, so the function suspends until cancelled.
    suspendCancellableCoroutine<Unit> { continuation ->
        val disposable = this.createView { value ->
            state.value = value
        }

        continuation.invokeOnCancellation { disposable.dispose() }
    }
}

/*
 * Writes each value that createView delivers into target, and disposes the view handle when the
 * coroutine is cancelled.
 */
package app.ui.modifier

import app.report.ReportViewCapture
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.suspendCancellableCoroutine

suspend fun ReportViewCapture<*>.collectableToState(
    target: MutableState<Any?>,
) {
    // The continuation is never resumed, so this call ends only through cancellation.
    suspendCancellableCoroutine<Unit> { continuation ->
        val disposable = this.createView { value ->
            target.value = value
        }

        continuation.invokeOnCancellation { disposable.dispose() }
    }
}

package app.userscope

import app.common.debugDefault
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.withContext

/**
 * Emits exactly one scope, then suspends; the scope lives until this producer is cancelled.
 */
internal suspend fun ProducerScope<CoroutineScope>.runUserScope(onCancel: ((Throwable) -> Unit)?) {
    // A SupervisorJob keeps one failing child from cancelling its siblings; failures reach
    // ErrorCallbackHandler instead.
    val successContinuation = SupervisorJob()
    val userScope = CoroutineScope(
        Dispatchers.Default +
                successContinuation + (ErrorCallbackHandler(onCancel))
    )

    debugDefault("UserScope created")
    // Suspends until the collector receives the scope.
    send(userScope)

    // The scope stays alive until this producer is cancelled
    try {
        awaitCancellation()
    } catch (cause: Throwable) {
        // The producer is already cancelled here, so the scope's job is cancelled and joined
        // in a non-cancellable context before the cause is re-thrown.
        debugDefault("UserScope cancellation started")
        withContext(NonCancellable) {
            successContinuation.cancelAndJoin()
        }
        debugDefault("UserScope cancellation complete")
        throw cause
    }
}

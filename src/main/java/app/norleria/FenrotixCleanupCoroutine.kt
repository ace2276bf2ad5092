/*
 * Runs a sign-out cleanup step as a suspend function. It reports a status string, then on the main
 * dispatcher asks the notification listener to reset its token and waits for a boolean reply. The
 * wait is nested: TokenResetTimeoutCoroutine limits it to five seconds, TokenResetCoroutine
 * suspends until TokenResetCallback resumes it, and the callback logs success or failure first.
 */
package app.norleria

import app.auth.StringCallback
import app.common.info
import app.common.warn
import app.common.warnDefault
import app.notification.NotificationListener
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout
import kotlin.coroutines.resume

class FenrotixCleanupCoroutine(
    private val sessionStore: StringCallback,
    private val notificationSource: NotificationListener,
) : suspend () -> Unit {
    override suspend fun invoke() {
        sessionStore.onValue("signing out")
        // invoke returns only after the reset replies or the five-second limit passes.
        withContext(Dispatchers.Main) {
            TokenResetTimeoutCoroutine(notificationSource).run(this)
        }
    }

    class TokenResetTimeoutCoroutine(
        private val notificationSource: NotificationListener,
    ) {
        suspend fun run(scope: CoroutineScope) {
            // runCatching absorbs the timeout exception from withTimeout, so a slow reset only
            // logs a warning and does not fail invoke.
            kotlin.runCatching {
                withTimeout(5000L) {
                    TokenResetCoroutine(notificationSource).run(this)
                }
            }.onFailure {
                warnDefault("Timed out resetting notification token.")
            }
        }
    }

    class TokenResetCoroutine(
        private val notificationSource: NotificationListener,
    ) {
        suspend fun run(scope: CoroutineScope) {
            suspendCancellableCoroutine<Unit> { continuation ->
                notificationSource.onEvent(TokenResetCallback(continuation))
            }
        }
    }

    class TokenResetCallback(
        private val continuation: CancellableContinuation<Unit>,
    ) : NotificationListener.BooleanListener {
        override fun onChanged(value: Boolean) {
            if (value) {
                info(
                    tag = "unAuthedCleanup",
                    description = "Notification token reset successfully.",
                )
            } else {
                warn(
                    tag = "unAuthedCleanup",
                    description = "Failed to reset notification token.",
                )
            }
            // Resumes on both outcomes, so a false reply still lets sign-out continue.
            continuation.resume(Unit)
        }
    }
}

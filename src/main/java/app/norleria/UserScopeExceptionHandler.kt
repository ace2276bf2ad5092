/*
 * Logs throwables reported from the user coroutine scope. Cancellations are logged as info and
 * everything else as errors, with extra context when the throwable has no message.
 */
package app.norleria

import storage2.KeyValueStore
import app.common.infoDefault as info
import app.common.errorDefault as error
import java.util.concurrent.CancellationException

class UserScopeExceptionHandler(
    private val keyValueStorage: KeyValueStore,
) : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        // On the JVM, coroutine cancellation throws this same CancellationException type, so it
        // matches the first branch.
        when (e) {
            is CancellationException -> {
                info("userCoroutingScope canceled")
            }

            else -> {
                // Without a message, the log adds the cause, the stack trace, and whether a
                // parseable token refresh start time is stored.
                if (e.message != null) {
                    error("Error within userCoroutineScope: ${e.message}", "error" to e)
                } else {
                    error(
                        "Error within userCoroutineScope: $e",
                        Pair("error", e),
                        Pair("cause", e.cause),
                        Pair("stack", e.stackTraceToString()),
                        Pair(
                            "isRefreshingToken",
                            keyValueStorage["startedTokenRefreshAt"]?.toLongOrNull() != null
                        ),
                    )
                }
            }
        }
    }
}

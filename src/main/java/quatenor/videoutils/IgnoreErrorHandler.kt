/*
 * Takes a Throwable and discards it; executeCommand passes it when resuming with a session's
 * result.
 */
package quatenor.videoutils

object IgnoreErrorHandler : (Throwable) -> Unit {
    override fun invoke(cause: Throwable) {
        // Do nothing.
    }
}

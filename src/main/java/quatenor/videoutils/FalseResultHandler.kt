/*
 * Takes a Throwable and discards it; executeCommand passes it when no session exists.
 */
package quatenor.videoutils

object FalseResultHandler : (Throwable) -> Unit {
    override fun invoke(cause: Throwable) {
        // Do nothing.
    }
}

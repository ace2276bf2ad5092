/*
 * States of one sync request: pending, succeeded, or failed with a reason; each carries its
 * request.
 */
package app.sync

sealed class SyncState<T> {
    abstract val request: T

    data class Success<T>(override val request: T) : SyncState<T>()

    data class Pending<T>(override val request: T) : SyncState<T>()

    data class Failure<T>(
        override val request: T,
        val reason: Throwable
    ) : SyncState<T>()
}

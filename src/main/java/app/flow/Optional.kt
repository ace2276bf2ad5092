package app.flow

import kotlinx.coroutines.flow.Flow

/**
 * A value that may be absent, where null itself can be a present value.
 */
sealed class Optional<T> {
    data class Some<T>(val value: T) : Optional<T>()
    class None<T> : Optional<T>()
}

/**
 * Collects the flow and runs [action] only for present values.
 */
suspend fun <T> Flow<Optional<T>>.collectPresent(action: suspend (T) -> Unit) =
    collect { if (it is Optional.Some) action(it.value) }

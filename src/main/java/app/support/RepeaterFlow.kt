package app.support

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart

// Re-emits the latest value once right away and again every time the trigger emits.
fun <T> Flow<T>.repeater(
    trigger: Flow<Unit>,
): Flow<T> = flatMapLatest { value ->
    trigger.onStart {
        // A new upstream value cancels the previous trigger collection, so only the latest value
        // repeats.
        emit(Unit)
    }.map {
        value
    }
}

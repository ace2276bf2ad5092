package app.support

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Emits a value only when at least [intervalMillis] have passed since the last emitted one;
 * values arriving in between are dropped.
 */
fun throttleFirst(source: Flow<Any>, intervalMillis: Long): Flow<Any> = flow {
    // Zero lets the first value through whenever the interval is smaller than the current epoch
    // milliseconds.
    var lastEmitTime = 0L

    source.collect { value ->
        val currentTime = System.currentTimeMillis()
        if (currentTime - lastEmitTime >= intervalMillis) {
            lastEmitTime = currentTime
            emit(value)
        }
    }
}

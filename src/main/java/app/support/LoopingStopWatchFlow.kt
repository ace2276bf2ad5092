/*
 * Emits monotonic clock readings in milliseconds every interval milliseconds until collection is
 * cancelled.
 */
package app.support

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import java.util.concurrent.TimeUnit

fun loopingStopWatchFlow(
    emitFirstValueImmediately: Boolean,
    interval: Long,
): Flow<Long> = flow {
    if (emitFirstValueImmediately) {
        emit(TimeUnit.NANOSECONDS.toMillis(System.nanoTime()))
    }
    // When emitFirstValueImmediately is false, the first value comes only after one interval.
    delay(interval)
    while (true) {
        emit(TimeUnit.NANOSECONDS.toMillis(System.nanoTime()))
        delay(interval)
    }
}

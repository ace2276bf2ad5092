/*
 * Emits tick counts 0 at once, then 1, 2 and so on after each wait, taking a fresh first value
 * from intervalFlow before every wait.
 */
package app.support

import app.common.debug
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds

fun loopingTimerFlow(
    intervalFlow: Flow<Duration>,
    debugTag: String,
): Flow<TimerLoopCount> = flow {
    emit(TimerLoopCount(0))
    var counter = 1
    while (true) {
        val interval = intervalFlow.first()
        // An interval of zero or less logs, sleeps 30 seconds and checks again, leaving the
        // counter unchanged.
        if (interval.inWholeMilliseconds > 0) {
            delay(interval.inWholeMilliseconds)
            emit(TimerLoopCount(counter++))
        } else {
            debug(debugTag, "Polling disabled, interval is 0")
            delay(30.seconds.inWholeMilliseconds)
        }
    }
}

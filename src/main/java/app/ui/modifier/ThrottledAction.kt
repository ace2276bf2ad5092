/*
 * Runs a wrapped action only when at least the interval has passed since the last accepted run,
 * and records that run's time in shared state.
 */
package app.ui.modifier

import androidx.compose.runtime.MutableState

class ThrottledAction(
    val intervalMillis: Long,
    val action: () -> Unit,
    val lastTimeMillis: MutableState<Long>
) : () -> Unit {
    override fun invoke() {
        val currentTimeMillis = System.currentTimeMillis()
        // Rejected calls leave the timestamp alone. With a 500 ms interval, calls at 1000, 1300
        // and 1500 ms run, skip and run.
        if (currentTimeMillis - lastTimeMillis.value >= intervalMillis) {
            lastTimeMillis.value = currentTimeMillis
            action()
        }
    }
}

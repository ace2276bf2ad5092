/*
 * Pairs a non-suspending emit entry point with a SharedFlow whose element type is left
 * unspecified.
 */
package app.sync

import kotlinx.coroutines.flow.SharedFlow

public interface ValueFlowHolder<T> {
    fun emit(value: T)

    val stateFlow: SharedFlow<*>
}

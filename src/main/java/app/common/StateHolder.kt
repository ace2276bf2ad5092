/*
 * Hands a SharedFlow to callers typed only as a plain Flow.
 */
package app.common

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharedFlow

class StateHolder<T>(
        state: SharedFlow<T>
) {
    val state: Flow<T> = state
}

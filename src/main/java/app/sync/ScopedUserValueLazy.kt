/*
 * Reads the StateFlow's current value on each call, so the result is always the latest
 * ScopedValue.
 */
package app.sync

import kotlinx.coroutines.flow.StateFlow

private class ScopedUserValueLazy(private val lazyValue: StateFlow<ScopedValue<UserData<Any>>>) :
    () -> ScopedValue<UserData<Any>> {
    override fun invoke(): ScopedValue<UserData<Any>> = lazyValue.value
}

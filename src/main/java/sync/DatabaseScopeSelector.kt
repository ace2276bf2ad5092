package sync

import app.sync.Callback
import app.sync.ScopedValue
import kotlinx.coroutines.flow.StateFlow

/**
 * Reads the current scoped value of a scope's state (null until the first scope arrives), for
 * the ScopedProvider of that scope.
 */
class DatabaseScopeSelector<V>(
    private val state: StateFlow<ScopedValue<V>?>,
) : Callback<ScopedValue<V>?> {
    override fun invoke(): ScopedValue<V>? = state.value
}

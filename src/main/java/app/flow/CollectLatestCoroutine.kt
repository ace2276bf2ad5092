package app.flow

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onStart

/**
 * Collects the flow with collectLatest: each new value cancels the action still running for the
 * previous one. A non-null initial value is handed to the action before the flow's first value.
 */
class CollectLatestCoroutine<T>(
    private val initial: T?,
    private val action: suspend (T) -> Unit,
    private val flow: Flow<T>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val values = if (initial != null) flow.onStart { emit(initial) } else flow
        values.collectLatest(action)
    }
}

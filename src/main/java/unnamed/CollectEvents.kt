package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

/**
 * Hands each value of [flow] to [onEvent] in a coroutine of [scope], until the scope ends.
 */
fun <T> collectEvents(onEvent: suspend (T) -> Unit, scope: CoroutineScope, flow: Flow<T>): Job =
    scope.launch { flow.collect { onEvent(it) } }

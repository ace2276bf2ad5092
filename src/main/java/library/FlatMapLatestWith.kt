package library

import app.sync.ValueFlowHolder
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart

/**
 * Collects this flow afresh each time [trigger] receives a request, so state built before it is
 * dropped.
 */
@OptIn(ExperimentalCoroutinesApi::class)
fun <T> Flow<T>.flatMapLatestWith(trigger: ValueFlowHolder<*>): Flow<T> =
    trigger.stateFlow.map { }.onStart { emit(Unit) }.flatMapLatest { this }

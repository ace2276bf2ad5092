package app.flowutil

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged

/**
 * The step every derived configuration flow goes through: a value equal to the last one is not
 * emitted again, so collectors only see changes.
 */
fun <T> Flow<T>.asConfigFlow(): Flow<T> = distinctUntilChanged()

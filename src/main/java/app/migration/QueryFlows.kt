package app.migration

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged

/**
 * Wraps a query flow so that collectors see a value only when it differs from the last one.
 */
fun <T> Flow<T>.wrapQueryFlow(): Flow<T> = distinctUntilChanged()

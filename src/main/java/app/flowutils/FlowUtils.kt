package app.flowutils

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged

/**
 * Wraps a database flow so that collectors see a value only when it differs from the last one.
 */
fun <T> Flow<T>.wrapFlow(): Flow<T> = distinctUntilChanged()

package app.auth

import app.common.debug
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onEach

/**
 * Logs each value under [name] as it passes.
 */
fun <T> Flow<T>.logIt(name: String): Flow<T> = onEach { debug("Feature_$name", "$name changed", "value" to it) }

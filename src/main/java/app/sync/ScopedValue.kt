package app.sync

import kotlinx.coroutines.CoroutineScope

/**
 * Associates a value with the particular scope in which it is valid.
 */
data class ScopedValue<T>(val coroutineScope: CoroutineScope, val value: T) {
}

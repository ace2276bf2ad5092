package flows

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/**
 * The read-only side of a shared flow, for holders that only expose state.
 */
fun <T> MutableSharedFlow<T>.asState(): SharedFlow<T> = asSharedFlow()

package flowstate

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged

/** The flow as a state: a value that equals the previous one is not passed on again. */
fun <T> Flow<T>.asState(): Flow<T> = distinctUntilChanged()

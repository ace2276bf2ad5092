package flows

import app.common.combine
import kotlinx.coroutines.flow.Flow

/**
 * This flow combined with five others; emits once all six have emitted, then on each change of any
 * of them.
 */
fun <T1, T2, T3, T4, T5, T6, R> Flow<T1>.combine(
    flow2: Flow<T2>,
    flow3: Flow<T3>,
    flow4: Flow<T4>,
    flow5: Flow<T5>,
    flow6: Flow<T6>,
    transform: suspend (T1, T2, T3, T4, T5, T6) -> R,
): Flow<R> = combine(this, flow2, flow3, flow4, flow5, flow6, transform)

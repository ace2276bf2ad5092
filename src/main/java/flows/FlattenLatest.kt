package flows

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.conflate

/**
 * Hands the collector only the latest value: values that arrive while it is still busy with an
 * earlier one are dropped, all but the newest.
 */
fun <T> Flow<T>.flattenLatest(): Flow<T> = conflate()

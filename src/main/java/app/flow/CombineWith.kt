package app.flow

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

/**
 * The latest values of this flow and [other], as pairs, from when both have emitted.
 */
fun <A, B> Flow<A>.combineWith(other: Flow<B>): Flow<Pair<A, B>> = combine(this, other, ::Pair)

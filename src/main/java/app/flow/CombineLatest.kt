package app.flow

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

/**
 * The latest values of [first] and [second], as pairs, from when both have emitted.
 */
fun <A, B> combineLatest(first: Flow<A>, second: Flow<B>): Flow<Pair<A, B>> = combine(first, second, ::Pair)

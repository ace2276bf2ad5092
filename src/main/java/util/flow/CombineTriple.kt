package util.flow

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

/**
 * The latest values of three flows as a Triple, once each has emitted.
 */
fun <A, B, C> combineTriple(first: Flow<A>, second: Flow<B>, third: Flow<C>): Flow<Triple<A, B, C>> =
    combine(first, second, third) { a, b, c -> Triple(a, b, c) }

package flowcombine

import flows.combine4
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import tuples.Quadruple
import tuples.Quintuple

/** The latest values of two flows as a Pair; emits once both have emitted, then on each change. */
fun <A, B> combineToPair(first: Flow<A>, second: Flow<B>): Flow<Pair<A, B>> =
    combine(first, second) { a, b -> Pair(a, b) }

/** The latest values of four flows, in argument order. */
fun <A, B, C, D> combineToQuadruple(first: Flow<A>, second: Flow<B>, third: Flow<C>, fourth: Flow<D>): Flow<Quadruple<A, B, C, D>> =
    combine4(first, second, third, fourth)

/** The latest values of five flows, in argument order. */
fun <A, B, C, D, E> combineToQuintuple(
    first: Flow<A>,
    second: Flow<B>,
    third: Flow<C>,
    fourth: Flow<D>,
    fifth: Flow<E>,
): Flow<Quintuple<A, B, C, D, E>> =
    combine(first, second, third, fourth, fifth) { a, b, c, d, e -> Quintuple(a, b, c, d, e) }

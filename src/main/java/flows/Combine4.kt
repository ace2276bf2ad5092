package flows

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import tuples.Quadruple

/**
 * The latest values of four flows, held together; emits once all four have emitted, then on each
 * change of any of them.
 */
fun <A, B, C, D> combine4(a: Flow<A>, b: Flow<B>, c: Flow<C>, d: Flow<D>): Flow<Quadruple<A, B, C, D>> =
    combine(a, b, c, d) { first, second, third, fourth -> Quadruple(first, second, third, fourth) }

package flowcombine

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine as combineFlows

/** The latest values of three flows together, as a Triple in argument order. */
fun <A, B, C> combine(first: Flow<A>, second: Flow<B>, third: Flow<C>): Flow<Triple<A, B, C>> =
    combineFlows(first, second, third, ::Triple)

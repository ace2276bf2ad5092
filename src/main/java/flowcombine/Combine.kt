package flowcombine

import kotlinx.coroutines.flow.Flow
import util.flow.combineTriple

/** The name the SDK settings feature imports for [combineTriple]. */
fun <A, B, C> combine(first: Flow<A>, second: Flow<B>, third: Flow<C>): Flow<Triple<A, B, C>> =
    combineTriple(first, second, third)

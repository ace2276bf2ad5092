/*
 * Packs six values of any type, null included, into a Sextuple in argument order; as a suspend
 * lambda it can only be called from coroutines.
 */
package quatenor.utils

import tuples.Sextuple

internal val CombineToSixLambda: suspend (Any?, Any?, Any?, Any?, Any?, Any?) -> Sextuple<Any?, Any?, Any?, Any?, Any?, Any?> =
    { value1, value2, value3, value4, value5, value6 ->
        Sextuple(
            value1,
            value2,
            value3,
            value4,
            value5,
            value6
        )
    }

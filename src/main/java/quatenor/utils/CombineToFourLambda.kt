/*
 * Packs four values of any type, null included, into a Quadruple in argument order.
 */
package quatenor.utils

import tuples.Quadruple

internal val CombineToFourLambda: suspend (Any?, Any?, Any?, Any?) -> Quadruple<Any?, Any?, Any?, Any?> =
    { value1, value2, value3, value4 -> Quadruple(value1, value2, value3, value4) }

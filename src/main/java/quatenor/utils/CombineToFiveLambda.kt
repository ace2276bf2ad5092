/*
 * Packs five values of any type, null included, into a Quintuple in argument order.
 */
package quatenor.utils

import tuples.Quintuple

internal val CombineToFiveLambda: suspend (Any?, Any?, Any?, Any?, Any?) -> Quintuple<Any?, Any?, Any?, Any?, Any?> =
    { value1, value2, value3, value4, value5 -> Quintuple(value1, value2, value3, value4, value5) }

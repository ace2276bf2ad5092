/*
 * Builds a Pair from two values in argument order.
 */
package quatenor.utils

internal val CombineToPairLambda: suspend (Any?, Any?) -> Pair<Any?, Any?> =
    { value1, value2 -> Pair(value1, value2) }

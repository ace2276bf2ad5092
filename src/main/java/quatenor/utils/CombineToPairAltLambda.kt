/*
 * Builds a Pair with named arguments, keeping the first value first.
 */
package quatenor.utils

internal val CombineToPairAltLambda: suspend (Any?, Any?) -> Pair<Any?, Any?> =
    { value1, value2 -> Pair(first = value1, second = value2) }

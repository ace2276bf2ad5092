/*
 * Builds a Triple from three values in argument order.
 */
package quatenor.utils

internal val CombineToTripleLambda: suspend (Any?, Any?, Any?) -> Triple<Any?, Any?, Any?> =
    { value1, value2, value3 -> Triple(value1, value2, value3) }

/*
 * Holds a generic pair of lower and upper bounds of any Number subtype.
 */
package app.clip

data class Range<T : Number>(
    val lower: T,
    val upper: T,
)

/*
 * An immutable two-dimensional point with float coordinates that default to the origin.
 */
package app.norleria

data class Position(
    val x: Float = 0f,
    val y: Float = 0f,
)

/*
 * Wraps a Position in its own type so it is kept apart from other positions.
 */
package app.clip

import app.norleria.Position

data class PositionInScaledVideoRect(
    val position: Position,
)

package app.clip

import app.norleria.Position
import app.norleria.Size

interface ClipView : ClipItem {
    /**
     * Position, source size and scale change together in one call.
     */
    fun updatePosition(position: Position, source: Size, scale: Float)
    fun reset()
    fun remove()
}

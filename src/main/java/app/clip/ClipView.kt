package app.clip

import app.norleria.Position
import app.norleria.Size

interface ClipView : ClipItem {
    /**
     * Position, source size and rotation change together in one call.
     */
    fun updatePosition(position: Position, source: Size, rotation: Float)
    fun reset()
    fun remove()
}

package lorledex

import app.norleria.Position
import app.norleria.Size

/**
 * Info để update sticker
 */
data class StickerUpdate(
    val newStickerPosition: Position,
    val newStickerSize: Size,
    val newRotationDegrees: Float
)

package app.clip

import app.norleria.Position
import app.norleria.Size

/**
 * A sticker as shown over a clip that is not being edited: placed and sized for the viewport,
 * shown between its start and end times.
 */
data class PreviewSticker(
    val clipStickerId: String,
    val imageUrl: String,
    val rotation: Float,
    val startTriggerMillis: Long,
    val endTriggerMillis: Long,
    val offset: Position,
    val size: Size,
)

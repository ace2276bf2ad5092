/*
 * Describes one sticker placed on a clip: its size, position, stacking order, rotation, visible
 * time span, type and image.
 */
package app.clip2

import sticker.StickerType

data class ClipStickerView(
    val clipStickerId: String,
    val clipId: String,
    val stickerId: String,
    val width: Float,
    val height: Float,
    val x: Float,
    val y: Float,
    val zOrder: Int,
    val rotationDegrees: Float,
    val startTimeMilliseconds: Long,
    val endTimeMilliseconds: Long,
    val stickerType: StickerType,
    val imageUrl: String
)

/*
 * One sticker's image source, center position, scaled size and rotation in degrees, converted to
 * radians by composeVideo.
 */
package quatenor.videoutils

data class StickerAsset(
    val imageUrl: String,
    val position: Position,
    val size: Size,
    val rotationDegrees: Float,
)

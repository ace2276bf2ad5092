/*
 * Offset, scale factor and rotation added to a sticker's stored geometry.
 */
package sticker2

import androidx.compose.ui.geometry.Offset

data class StickerTransformation(
    var offset: Offset,
    var scale: Float,
    var rotation: Float
)

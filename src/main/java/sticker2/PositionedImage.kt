/*
 * Draws an image whose source is the description string and whose accessibility text is label,
 * sized from pixels to dp and centered on a pixel position. A graphics layer is added for rotation
 * only when it is nonzero, and scale is applied last to the whole box.
 */
package sticker2

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.IntOffset
import app.norleria.Position
import app.norleria.Size
import coil.compose.rememberAsyncImagePainter
import units.pxToDp as pixelsToDp
import kotlin.math.roundToInt

@Composable
fun PositionedImage(
    modifier: Modifier,
    position: Position,
    size: Size,
    scale: Float = 1f,
    rotation: Float,
    label: String,
    description: String
) {
    val drawingModifier = modifier.width(pixelsToDp(size.width))
        .height(pixelsToDp(size.height))
        .offset {
            // Center the image on the given position
            val x = position.x - (size.width / 2)
            val y = position.y - (size.height / 2)
            // The offset is the top-left corner, so position (100, 50) with size 40×20 gives (80,
            // 40).
            IntOffset(x.roundToInt(), y.roundToInt())
        }

    val finalModifier = if (rotation != 0f) drawingModifier.graphicsLayer(
        rotationZ = rotation
    ) else drawingModifier
    // Scaling works around the box center and leaves layout size unchanged, so the image stays
    // centered on position.
    val scalableModifier = finalModifier.scale(scale)

    val painter = rememberAsyncImagePainter(description)
    Image(
        painter = painter,
        contentDescription = label,
        modifier = scalableModifier,
        contentScale = ContentScale.Fit
    )
}

/*
 * Loads a drawable resource through Coil with a blur transformation and draws it tinted and
 * offset, centred in a Box. The content lambda then gets the same centred, sized modifier, the
 * resource id and the description. Because it is composed after the blurred image, it draws on top
 * of it.
 */
package app.ui.image

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import app.ui.theme.ImageShadowTint
import app.blur.BlurTransformation
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest

@Composable
fun AsyncImage(
    modifier: Modifier = Modifier,
    resId: Int,
    contentDescription: String?,
    size: DpSize = DpSize(16.dp, 16.dp),
    tint: Color = ImageShadowTint,
    radius: Int = 4,
    blurSampling: Int = 0,
    content: @Composable BoxScope.(Modifier, Int, String?) -> Unit,
) {
    val density = LocalDensity.current
    val context = LocalContext.current

    // Int.toDp treats the value as pixels, e.g. radius 4 at density 2.0 gives 2.dp; it becomes the
    // vertical offset.
    val radiusDp = with(density) { radius.toDp() }
    // Pixel value turned into dp for the horizontal offset; the default 0 leaves no horizontal
    // shift.
    val blurSamplingDp = with(density) { blurSampling.toDp() }
    // Keyed by resId through seedValue and data, so each resource gets its own request.
    val imagePainter =
        rememberAsyncImagePainter(
            model =
            ImageRequest.Builder(context)
                .data(resId)
                .transformations(
                    BlurTransformation(
                        context,
                        4F,
                        1F,
                        seedValue = resId.toString(),
                    ),
                )
                .build(),
        )
    Box(modifier = modifier) {
        // Shared by the blurred layer and by content, so both get the same size and centring.
        val imageModifier = Modifier
            .align(Alignment.Center)
            .size(size.width, size.height)
        // Tinted, blurred copy of the image, shifted by the given offsets
        Image(
            painter = imagePainter,
            contentDescription = null,
            modifier = imageModifier.offset(x = blurSamplingDp, y = radiusDp),
            colorFilter = ColorFilter.tint(tint, BlendMode.SrcIn),
        )
        // The caller draws the visible image here, using the given modifier to line up with the
        // blurred copy.
        content(imageModifier, resId, contentDescription)
    }
}

package imaging

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import coil.request.ImageRequest

/**
 * A Coil request for the image at [url]; [crossfade] fades it in once loaded.
 */
@Composable
fun imageRequest(url: String, crossfade: Boolean): ImageRequest =
    ImageRequest.Builder(LocalContext.current)
        .data(url)
        .crossfade(crossfade)
        .build()

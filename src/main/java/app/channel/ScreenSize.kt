package app.channel

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.platform.LocalConfiguration

// isSmallScreen of app/channel/ChannelUtilsKt.kt, which stays out of the build (see README): the
// sticker layer reads it.
@Composable
@ReadOnlyComposable
fun isSmallScreen(): Boolean = LocalConfiguration.current.run {
    // Landscape, or shorter than 380dp.
    screenWidthDp > screenHeightDp || screenHeightDp < 380
}

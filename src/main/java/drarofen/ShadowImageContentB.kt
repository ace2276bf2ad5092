/*
 * Draws an image resource tinted by whether its ToggleableAction is enabled. The painter is loaded
 * and the enabled or disabled tint is chosen from AppColors. The tint is then applied through a
 * SRC_IN filter, which replaces the image's colours while keeping its alpha, so the shape appears
 * in one solid tint.
 */
package drarofen

import android.graphics.BlendMode
import android.graphics.BlendModeColorFilter
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Build
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asComposeColorFilter
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.res.painterResource
import app.theme.AppColors
import app.toggle.ToggleableAction

internal class ShadowImageContentB(private val provider: ToggleableAction) {
    @Composable
    operator fun invoke(
        scope: BoxScope,
        imageModifier: Modifier,
        imageRes: Int,
        contentDescription: String?
    ) {
        val painter = painterResource(imageRes)
        val tint = if (provider.isEnabled) AppColors.enabledIconTint else AppColors.disabledIconTint
        val filter =
            if (Build.VERSION.SDK_INT >= 29) {
                BlendModeColorFilter(tint.toArgb(), BlendMode.SRC_IN)
            } else {
                PorterDuffColorFilter(
                    tint.toArgb(),
                    PorterDuff.Mode.SRC_IN
                )
            }
        // asComposeColorFilter turns the platform filter into the Compose type that Image expects.
        Image(
            painter = painter,
            contentDescription = contentDescription,
            modifier = imageModifier,
            colorFilter = filter.asComposeColorFilter()
        )
    }
}

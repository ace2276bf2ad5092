/*
 * Draws an image resource tinted by whether its ToggleableItem is enabled. Each call loads the
 * painter and picks the enabled or disabled tint from AppColors. It wraps that tint in a SRC_IN
 * colour filter, which keeps the image's alpha but replaces its colours, so the drawable's shape
 * shows in one flat tint.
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
import app.options.OptionModel
import app.theme.AppColors
import app.toggle.ToggleableItem

internal class ShadowImageContentA(private val provider: ToggleableItem<OptionModel>) {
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
        // The platform filter is converted into a Compose ColorFilter so Image can apply it.
        Image(
            painter = painter,
            contentDescription = contentDescription,
            modifier = imageModifier,
            colorFilter = filter.asComposeColorFilter()
        )
    }
}

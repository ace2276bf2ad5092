/*
 * Draws the image resource given by value inside the shadow box, tinted by a SrcIn color filter.
 * The tint is AppColors.activeColor when state.isActive holds and AppColors.inactiveColor
 * otherwise. The filter is built with the platform ColorFilter API and converted to a Compose
 * filter for Image. Drawing is skipped when all three parameter slots are unchanged and
 * composer.skipping holds.
 */
package drarofen

import android.graphics.ColorFilter
import android.graphics.PorterDuffColorFilter
import android.os.Build
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.BlendModeColorFilterHelper
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asComposeColorFilter
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.graphics.toPorterDuffMode
import androidx.compose.ui.res.painterResource
import editbutton.EditButtonState
import theme.AppColors

/**
 * Draws the given drawable, tinted with a color that depends on the button state.
 */
class ShadowedImageContent(val state: EditButtonState) :
    Function6<BoxScope, Modifier, Int, String?, Composer, Int, Unit> {
    override fun invoke(
        imageWithShadow: BoxScope,
        imageModifier: Modifier,
        value: Int,
        contentDescription: String?,
        composer: Composer,
        changed: Int,
    ) {
        var changed = changed
        // Slots: imageModifier 112, value 896, contentDescription 7168. Each gets its high bit
        // when composer.changed reports a difference and its low bit when it does not.
        if (changed and 112 == 0) {
            changed = changed or if (composer.changed(imageModifier)) 32 else 16
        }
        if (changed and 896 == 0) {
            changed = changed or if (composer.changed(value)) 256 else 128
        }
        if (changed and 7168 == 0) {
            changed = changed or if (composer.changed(contentDescription)) 2048 else 1024
        }
        // 46801 masks bits 0,4,6,7,9,10,12,13,15, and 9360 sets bits 4,7,10,13. Any other pattern,
        // or composer.skipping false, draws.
        if (changed and 46801 != 9360 || !composer.skipping) {
            val boxModifier = imageModifier
            // value is used as a drawable resource id.
            val background = painterResource(value, composer)
            val tintColor: Long = when (state.isActive) {
                true -> AppColors.activeColor
                false -> AppColors.inactiveColor
            }
            val l: Long = tintColor
            val colorFilter: ColorFilter
            // API 29 and up build the filter through BlendModeColorFilterHelper; older releases use
            // PorterDuffColorFilter with the converted color.
            colorFilter = if (Build.VERSION.SDK_INT >= 29) {
                BlendModeColorFilterHelper.BlendModeColorFilter(
                    l,
                    5, // BlendMode.SrcIn
                )
            } else {
                // Color(l.toULong()).toArgb() turns the packed Compose color into the ARGB int
                // that PorterDuffColorFilter expects.
                PorterDuffColorFilter(
                    Color(l.toULong()).toArgb(),
                    BlendMode.SrcIn.toPorterDuffMode(),
                )
            }

            // The flags move imageModifier's bits up by 3 into Image's 896 slot and
            // contentDescription's bits down by 6 into the 112 slot, plus the constant 8. For
            // example, changed 32 gives 256, and 2048 gives 32.
            Image(
                background,
                contentDescription,
                boxModifier,
                null, // alignment = Alignment.Center by default.
                null, // contentScale = ContentScale.Fit by default.
                0F,
                colorFilter.asComposeColorFilter(),
                composer,
                changed shl 3 and 896 or 8 or (changed shr 6 and 112),
                56,
            )
        } else {
            composer.skipToGroupEnd()
        }
    }
}

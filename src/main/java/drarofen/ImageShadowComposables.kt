/*
 * Provides a composable that draws a drawable resource filled entirely with shadowTint, so only
 * the image's shape shows. The content lambda is created once and shared through shadowContent.
 * The tint filter is built for the running API level, then converted to a Compose ColorFilter
 * before it reaches Image.
 */
package drarofen

import android.graphics.PorterDuffColorFilter
import android.os.Build
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.BlendModeColorFilterHelper
import androidx.compose.ui.graphics.asComposeColorFilter
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.graphics.toPorterDuffMode
import androidx.compose.ui.res.painterResource
import kotlin.jvm.internal.Lambda
import theme.shadowTint

object ImageShadowComposables {
    var shadowContent: ComposableLambda =
        composableLambdaInstance(940421735, false, ImageWithShadowContent)

    object ImageWithShadowContent :
        Lambda<Unit>(6), Function6<BoxScope, Modifier, Int, String, Composer, Int, Unit> {
        override fun invoke(
            scope: BoxScope,
            modifier: Modifier,
            index: Int,
            label: String,
            composer: Composer,
            i: Int,
        ) {
            // index is used as the drawable resource id, label as the content description, and the
            // modifier comes from the caller.
            Image(
                painterResource(index, composer),
                label,
                modifier,
                null,
                null,
                0f,
                (
                    if (Build.VERSION.SDK_INT >= 29) {
                        // API 29 and up build a BlendModeColorFilter directly. SrcIn keeps the
                        // tint colour only where the image has coverage.
                        BlendModeColorFilterHelper.BlendModeColorFilter(shadowTint, BlendMode.SrcIn)
                    } else {
                        // Older versions express the same SrcIn blend as a PorterDuff mode.
                        PorterDuffColorFilter(shadowTint.toArgb(), BlendMode.SrcIn.toPorterDuffMode())
                    }
                ).asComposeColorFilter(),
                composer,
                i shl 3 and 896 or (i shr 6 and 112 or 8),
                56
            )
        }
    }
}

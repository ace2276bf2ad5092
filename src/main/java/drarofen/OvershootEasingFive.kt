/*
 * A Compose easing backed by a default OvershootInterpolator made on each call. Its output passes
 * 1 before settling at 1.
 */
package drarofen

import android.view.animation.OvershootInterpolator
import androidx.compose.animation.core.Easing

internal object OvershootEasingFive : Easing {
    override fun transform(fraction: Float): Float {
        return OvershootInterpolator().getInterpolation(fraction)
    }
}

/*
 * Adapts a default OvershootInterpolator, created anew per fraction, into a Compose easing. The
 * output overshoots 1 before settling.
 */
package drarofen

import android.view.animation.OvershootInterpolator
import androidx.compose.animation.core.Easing

internal object OvershootEasingFour : Easing {
    override fun transform(fraction: Float): Float {
        return OvershootInterpolator().getInterpolation(fraction)
    }
}

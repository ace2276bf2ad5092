/*
 * Wraps a default OvershootInterpolator, new per call, as a Compose easing. Its values run past 1
 * before ending at 1.
 */
package drarofen

import android.view.animation.OvershootInterpolator
import androidx.compose.animation.core.Easing

internal object OvershootEasingTwo: Easing {
    override fun transform(fraction: Float): Float {
        return OvershootInterpolator().getInterpolation(fraction)
    }
}

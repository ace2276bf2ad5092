/*
 * A Compose easing that runs each fraction through a new default OvershootInterpolator. The result
 * briefly exceeds 1 near the end.
 */
package drarofen

import android.view.animation.OvershootInterpolator
import androidx.compose.animation.core.Easing

internal object OvershootEasingOne : Easing {
    override fun transform(fraction: Float): Float {
        return OvershootInterpolator().getInterpolation(fraction)
    }
}

/*
 * Each fraction goes through a freshly built default OvershootInterpolator. The eased value
 * overshoots 1, then settles there.
 */
package drarofen

import android.view.animation.OvershootInterpolator
import androidx.compose.animation.core.Easing

internal object OvershootEasingThree : Easing {
    override fun transform(fraction: Float): Float {
        return OvershootInterpolator().getInterpolation(fraction)
    }
}

/*
 * Holds four Compose easing curves, a fallback curve and a list of easing names, plus two helpers:
 * one passes a modifier to withScale only for right-to-left layouts, the other wraps a flow in a
 * ValueSource.
 */
package app.ui.modifier

import androidx.compose.animation.core.FastOutLinearInEasing
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.LayoutDirection
import kotlinx.coroutines.flow.Flow
import app.localization.createDefaultScope
import app.localization.withScale
import app.common.ValueSource

object AnimationUtils2 {
    /**
     * A mutable var holding four strings, so callers can replace the whole array.
     */
    var easingNames: Array<String> = arrayOf("standard", "accelerate", "decelerate", "linear")

    val standardEasing = FastOutSlowInEasing
    val accelerateEasing = FastOutLinearInEasing
    val decelerateEasing = LinearOutSlowInEasing
    val linearEasing = LinearEasing
    /**
     * This is the same curve object as standardEasing.
     */
    val fallbackEasing = FastOutSlowInEasing

    fun mirrorForLayoutDirection(modifier: Modifier, layoutDirection: LayoutDirection): Modifier {
        return if (layoutDirection == LayoutDirection.Rtl) {
            // Right-to-left layouts pass -1f and 1f to withScale; any other direction returns the
            // modifier unchanged.
            withScale(modifier, -1f, 1f)
        } else {
            modifier
        }
    }

    fun createCollectableFlow(flow: Flow<Any>, initialValue: Any?): ValueSource<Any> {
        // createDefaultScope is called again on every call.
        return ValueSource(flow, initialValue, createDefaultScope())
    }
}

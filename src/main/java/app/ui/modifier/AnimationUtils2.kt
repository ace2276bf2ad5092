package app.ui.modifier

import cq.Flow
import app.localization.createDefaultScope
import app.localization.withScale
import f2.LayoutDirection
import r0.Modifier2
import z1.EasingCurve
import app.common.ValueSource

object AnimationUtils2 {
    var easingNames: Array<String> = arrayOf("standard", "accelerate", "decelerate", "linear")

    val standardEasing = EasingCurve()
    val accelerateEasing = EasingCurve()
    val decelerateEasing = EasingCurve()
    val linearEasing = EasingCurve()
    val fallbackEasing = EasingCurve()

    fun mirrorForLayoutDirection(modifier: Modifier2, layoutDirection: LayoutDirection): Modifier2 {
        // Right-to-left mirrors horizontally by scaling x by -1 and keeping y; left-to-right
        // returns the modifier as given.
        return if (layoutDirection == LayoutDirection.Rtl) {
            withScale(modifier, -1f, 1f)
        } else {
            modifier
        }
    }

    fun createCollectableFlow(flow: Flow, initialValue: Any?): ValueSource<Any?> {
        // Each call builds a fresh default scope for the returned source.
        return ValueSource(flow, initialValue, createDefaultScope())
    }
}

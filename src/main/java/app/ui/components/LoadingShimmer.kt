package app.ui.components

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

/**
 * How a loading shimmer sweeps: [durationMillis] for one pass of the light band over the bar.
 */
data class ShimmerSpec(val durationMillis: Int)

/**
 * A shimmer whose band takes [tenthsOfSecond] tenths of a second to cross the bar.
 */
fun shimmerSpec(tenthsOfSecond: Int): ShimmerSpec = ShimmerSpec(tenthsOfSecond * 100)

/**
 * A grey bar, as wide as it may be, over which a lighter band sweeps from start to end and again,
 * while something loads.
 */
@Composable
fun LoadingShimmer(modifier: Modifier = Modifier, spec: ShimmerSpec) {
    val transition = rememberInfiniteTransition(label = "shimmer")
    val offset by transition.animateFloat(
        initialValue = 0f,
        targetValue = 1f,
        animationSpec = infiniteRepeatable(tween(spec.durationMillis, easing = LinearEasing), RepeatMode.Restart),
        label = "shimmerOffset",
    )
    val base = Color(0xFF3A3A48)
    val light = Color(0xFF5A5A6E)
    Box(
        modifier = modifier
            .fillMaxWidth()
            .background(
                Brush.horizontalGradient(
                    0f to base,
                    offset to light,
                    1f to base,
                ),
            ),
    )
}

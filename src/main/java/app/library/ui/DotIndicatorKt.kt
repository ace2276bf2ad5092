/*
 * Draws a round dot dotSize.size dp wide: the circle clip and the background color fill it, and
 * then a white ring is stroked on top.
 */
package app.library.ui

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.dp
import app.theme.DotBackgroundColor

@Composable
fun DotIndicator(modifier: Modifier = Modifier, dotSize: DotIndicatorSize) {
    Canvas(modifier = modifier.size(dotSize.size.dp).clip(CircleShape).background(DotBackgroundColor)) {
        // The radius is half the smaller side, so the stroke is centred on the clip edge and only
        // its inner half shows.
        drawCircle(color = Color.White, radius = size.minDimension / 2, style = Stroke(width = dotSize.spacing.dp.toPx()))
    }
}

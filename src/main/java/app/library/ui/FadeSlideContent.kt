/*
 * Draws a full-width strip that fades from transparent into FadeColor, left to right. Because it
 * extends AnimatedVisibilityScope, it can only be called inside AnimatedVisibility content.
 */
package app.library.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import app.theme.FadeColor

@Composable
fun AnimatedVisibilityScope.FadeSlideContent(
    modifier: Modifier
) {
    // The box has no children, so its height comes only from the caller's modifier. The gradient
    // spans 0 to 70 px and clamps, so anything wider than 70 px is solid FadeColor from there on.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .background(
                brush = Brush.linearGradient(
                    colors = listOf(
                        Color.Transparent,
                        FadeColor
                    ),
                    start = Offset.Zero,
                    end = Offset(70f, 0f),
                )
            )
    )
}

/*
 * Paints a horizontal divider in the divider colour across the full width at the top edge, 2 dp
 * thick (for example 6 px at density 3).
 */
package app.settings.compose

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.drawscope.DrawScope
import theme.DividerColor

// Draws a divider line along the top edge.
object BackgroundDrawer : (DrawScope) -> Unit {
    override fun invoke(scope: DrawScope) {
        scope.drawLine(
            color = DividerColor,
            strokeWidth = 2f * scope.density,
            start = Offset(0f, 0f),
            end = Offset(scope.size.width, 0f),
        )
    }
}

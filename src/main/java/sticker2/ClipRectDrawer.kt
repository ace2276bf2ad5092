package sticker2

import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.graphics.ClipOp
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.clipPath
import androidx.compose.ui.unit.dp
import theme.OverlayColor

class ClipRectDrawer(val clipRect: Rect) : (DrawScope) -> Unit {
    override fun invoke(scope: DrawScope) {
        // Create the rounded clip rect based on the bounds and
        // the scope's density
        val path = Path()
        // The 13dp radius is converted with the scope's density, so the corners match on every
        // screen.
        val cornerRadius = with(scope) { CornerRadius(13.dp.toPx(), 13.dp.toPx()) }
        path.addRoundRect(RoundRect(clipRect, cornerRadius))

        // Fill everything outside the rounded rect
        scope.clipPath(path, ClipOp.Difference) {
            // With ClipOp.Difference, only the area outside the rounded rect is filled.
            drawRect(color = OverlayColor)
        }
    }
}

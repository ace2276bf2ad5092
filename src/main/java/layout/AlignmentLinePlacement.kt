/*
 * Places the measured child inside the padded layout. On a horizontal line, y is before, or, when
 * Dp(offset) is NaN, totalHeight minus height minus the child's height, which leaves the trailing
 * gap below it. Other lines use the same rule on x with width and leave y at 0.
 */
package layout

import androidx.compose.ui.layout.AlignmentLine
import androidx.compose.ui.layout.HorizontalAlignmentLine
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Dp

class AlignmentLinePlacement(
    val alignmentLine: AlignmentLine,
    val offset: Float,
    val before: Int,
    val width: Int,
    val height: Int,
    val placeable: Placeable,
    val totalHeight: Int,
) : (Placeable.PlacementScope) -> Unit by { scope: Placeable.PlacementScope ->
    val x = when (alignmentLine) {
        is HorizontalAlignmentLine ->
            0
        else -> {
            // When Dp(offset) equals Dp(NaN), the child goes to the far end; otherwise it starts
            // at before.
            if (Dp(offset) == Dp(Float.NaN)) width - height - placeable.width
            else before
        }
    }
    val y = when (alignmentLine) {
        is HorizontalAlignmentLine ->
            if (Dp(offset) == Dp(Float.NaN)) totalHeight - height - placeable.height
            else before
        else -> 0
    }
    /**
     * placeRelative mirrors x in right-to-left layouts.
     */
    with(scope) { placeable.placeRelative(x, y) }
}

/*
 * Adds fixed padding around one child. measure shrinks the incoming constraints by the summed
 * padding, measures the child, adds the padding back and clamps the result to the constraints. It
 * then places the child at the start and top padding. The values are Dp amounts stored as Float
 * and turned into pixels with roundToPx on each measure.
 */
package layout

import androidx.compose.ui.layout.LayoutModifier
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.platform.NoInspectorInfo
import androidx.compose.ui.platform.InspectorValueInfo
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.constrainHeight
import androidx.compose.ui.unit.constrainWidth
import androidx.compose.ui.unit.offset

class PaddingModifier(
    val start: Float,
    val top: Float,
    val end: Float,
    val bottom: Float,
) : InspectorValueInfo(NoInspectorInfo), LayoutModifier {
    /**
     * Used in equals and hashCode, and decides whether measure calls placeRelative or place.
     */
    private val rtl: Boolean = true
    init {
        // A NaN value fails a plain >= comparison, so NaN passes only through the Dp equality test.
        require(listOf(start, top, end, bottom).all { it >= 0f || Dp(it) == Dp(Float.NaN) }) {
            "Padding must be non-negative"
        }
    }

    /**
     * Compares as Dp, so NaN padding values count as equal.
     */
    override fun equals(other: Any?): Boolean {
        val otherModifier = other as? PaddingModifier ?: return false
        return Dp(start) == Dp(otherModifier.start) &&
            Dp(top) == Dp(otherModifier.top) &&
            Dp(end) == Dp(otherModifier.end) &&
            Dp(bottom) == Dp(otherModifier.bottom) &&
            rtl == otherModifier.rtl
    }

    override fun hashCode(): Int {
        var result = start.hashCode()
        result = 31 * result + top.hashCode()
        result = 31 * result + end.hashCode()
        result = 31 * result + bottom.hashCode()
        result = 31 * result + rtl.hashCode()
        return result
    }

    override fun MeasureScope.measure(
        measurable: Measurable,
        constraints: Long,
    ): MeasureResult {
        // Each side is rounded on its own. At density 1, 0.6 dp on both start and end gives 1 + 1
        // = 2 pixels, not 1.
        val horizontal = Dp(start).roundToPx() + Dp(end).roundToPx()
        val vertical = Dp(top).roundToPx() + Dp(bottom).roundToPx()
        // Negative offsets lower both minimum and maximum, clamped at zero, so the child only gets
        // the space inside the padding.
        val placeable = measurable.measure(Constraints(constraints).offset(-horizontal, -vertical))
        // Adds the padding back: a 100-wide child with 8 start and 8 end gives 116, which then
        // passes through constrainWidth.
        val width = Constraints(constraints).constrainWidth(placeable.width + horizontal)
        val height = Constraints(constraints).constrainHeight(placeable.height + vertical)
        return layout(width, height, emptyMap()) {
            // placeRelative moves the start padding to the right side in right-to-left layouts,
            // while place keeps it on the left.
            if (rtl) {
                placeable.placeRelative(Dp(start).roundToPx(), Dp(top).roundToPx())
            } else {
                placeable.place(Dp(start).roundToPx(), Dp(top).roundToPx(), 0f)
            }
        }
    }
}

/*
 * Pads a child so that a horizontal alignment line inside it sits at least before from the top of
 * the layout. The space from the line to the layout's bottom is also made at least after. measure
 * relaxes the minimum on the padded axis and measures the child. It derives a leading gap and a
 * trailing gap from where the line falls, then hands both to AlignmentLinePlacement, which places
 * the child. A NaN before or after counts as no margin on that side. equals and toString treat the
 * values as Dp.
 */
package layout

import androidx.compose.ui.layout.AlignmentLine
import androidx.compose.ui.layout.HorizontalAlignmentLine
import androidx.compose.ui.layout.LayoutModifier
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.platform.NoInspectorInfo
import androidx.compose.ui.platform.InspectorValueInfo
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp

class AlignmentLineOffsetModifier(
    alignmentLine: HorizontalAlignmentLine,
    val before: Float,
    val after: Float,
) : InspectorValueInfo(NoInspectorInfo), LayoutModifier {

    /**
     * Kept under the wider AlignmentLine type, but the constructor only accepts HorizontalAlignmentLine.
     */
    val alignmentLine: AlignmentLine = alignmentLine

    /**
     * Negative margins are rejected when the object is built. NaN is let through, and measure
     * turns it into a zero margin.
     */
    init {
        // NaN passes only through the Dp equality test, since NaN >= 0f is false.
        require(
            (before >= 0f || Dp(before) == Dp(Float.NaN)) &&
                (after >= 0f || Dp(after) == Dp(Float.NaN))
        ) {
            "Padding from alignment line must be a non-negative number"
        }
    }

    /**
     * Compares before and after as Dp, so two NaN margins count as equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        val otherModifier = other as? AlignmentLineOffsetModifier ?: return false
        return alignmentLine == otherModifier.alignmentLine &&
            Dp(before) == Dp(otherModifier.before) &&
            Dp(after) == Dp(otherModifier.after)
    }

    /**
     * Hashes the raw Float values. Float.hashCode gives every NaN the same hash, so equal NaN
     * margins also hash alike.
     */
    override fun hashCode(): Int {
        var result = alignmentLine.hashCode()
        result = 31 * result + before.hashCode()
        result = 31 * result + after.hashCode()
        return result
    }

    override fun MeasureScope.measure(
        measurable: Measurable,
        constraints: Long
    ): MeasureResult {
        val line = alignmentLine
        val before = before
        val after = after
        val isHorizontal = line is HorizontalAlignmentLine
        // Removes the minimum on the padded axis so the child can be shorter than the incoming
        // minimum. That minimum is applied again when the final size is chosen.
        val placeable = measurable.measure(
            if (isHorizontal) {
                Constraints(constraints).copy(minHeight = 0)
            } else {
                Constraints(constraints).copy(minWidth = 0)
            }
        )
        // Int.MIN_VALUE from placeable[line] is treated as no line, giving 0.
        val lineHeight = placeable[line].takeIf { it != Int.MIN_VALUE } ?: 0
        // pos is the child's extent along the padded axis, and size is the most the layout may
        // take on that axis.
        val pos = if (isHorizontal) placeable.height else placeable.width
        val size = (if (isHorizontal) Constraints(constraints).maxHeight else Constraints(constraints).maxWidth)
        val minimumMargin = if (Dp(before) == Dp(Float.NaN)) 0 else Dp(before).roundToPx()
        // offset is the leading gap: before in pixels minus the line's position, kept between 0
        // and the space left over. Example: maxHeight 100, child height 40, line at 30 and before
        // 50 px give (50 - 30).coerceIn(0, 60) = 20.
        val offset = (size - pos).run { (minimumMargin - lineHeight).coerceIn(0, this) }
        val minimumMargin2 = (if (Dp(after) == Dp(Float.NaN)) 0 else Dp(after).roundToPx()) - pos + lineHeight
        // Caps the trailing gap by what is left after offset, so offset + x never passes size -
        // pos. In the example, 10.coerceIn(0, 40) gives 10.
        val x = (size - pos - offset).run { minimumMargin2.coerceIn(0, this) }
        val width =
            if (isHorizontal) placeable.width
            else maxOf(placeable.width + offset + x, Constraints(constraints).minWidth)
        // Grows the child by both gaps, but not below the incoming minimum. The example gives
        // max(40 + 20 + 10, minHeight) = 70.
        val height =
            if (isHorizontal) maxOf(placeable.height + offset + x, Constraints(constraints).minHeight)
            else placeable.height
        // AlignmentLinePlacement gets the Float before as its offset, the pixel gap as its before,
        // and x as its height, so its parameter names do not match the names here.
        return layout(
            width,
            height,
            emptyMap(),
            AlignmentLinePlacement(
                alignmentLine = line,
                offset = before,
                before = offset,
                width = width,
                height = x,
                placeable = placeable,
                totalHeight = height,
            ),
        )
    }

    /**
     * Prints before and after as Dp values.
     */
    override fun toString(): String {
        return "AlignmentLineOffset(alignmentLine=$alignmentLine, " +
            "before=${Dp(before)}, " +
            "after=${Dp(after)})"
    }
}

package layout

import androidx.compose.ui.platform.s1_2
import androidx.compose.ui.platform.v1_2

class AlignmentLineOffsetModifier(
    alignmentLine: k1.h_2,
    val before: Float,
    val after: Float,
) : v1_2(s1_2.a.m), k1.q_2 {

    /**
     * Kept under the wider k1.a_2 type, but the constructor only accepts k1.h_2.
     */
    val alignmentLine: k1.a_2 = alignmentLine

    init {
        // NaN passes only through the f2.d_2.a test, since NaN >= 0f is false.
        require(
            (before >= 0f || f2.d_2.a(before, Float.NaN)) &&
                (after >= 0f || f2.d_2.a(after, Float.NaN))
        ) {
            "Padding from alignment line must be a non-negative number"
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        val otherModifier = other as? AlignmentLineOffsetModifier ?: return false
        return alignmentLine == otherModifier.alignmentLine &&
            f2.d_2.a(before, otherModifier.before) &&
            f2.d_2.a(after, otherModifier.after)
    }

    override fun hashCode(): Int {
        var result = alignmentLine.hashCode()
        result = 31 * result + before.hashCode()
        result = 31 * result + after.hashCode()
        return result
    }

    override fun k1.c0_2.o(
        measurable: k1.z_2,
        constraints: Long
    ): k1.b0_2 {
        val line = alignmentLine
        val before = before
        val after = after
        val isHorizontal = line is k1.h_2
        // Child constraints are rebuilt from the incoming ones, and the last argument differs by
        // axis.
        val placeable = measurable.r(
            if (isHorizontal) {
                f2.a_2.a(constraints, 0, 0, 0, 0, 11)
            } else {
                f2.a_2.a(constraints, 0, 0, 0, 0, 14)
            }
        )
        // Int.MIN_VALUE from placeable.m(line) is treated as no line, giving 0.
        val lineHeight = placeable.m(line).takeIf { it != Int.MIN_VALUE } ?: 0
        val pos = if (isHorizontal) placeable.m else placeable.e_4
        val size = (if (isHorizontal) f2.a_2.g(constraints) else f2.a_2.h(constraints))
        val minimumMargin = if (f2.d_2.a(before, Float.NaN)) 0 else E0(before)
        val offset = (size - pos).run { m1.r0_2.k(minimumMargin - lineHeight, 0, this) }
        val minimumMargin2 = (if (f2.d_2.a(after, Float.NaN)) 0 else E0(after)) - pos + lineHeight
        // The upper bound is the space left once the child and the leading offset are taken out.
        val x = (size - pos - offset).run { m1.r0_2.k(minimumMargin2, 0, this) }
        // For a horizontal line only the height takes offset and x; otherwise only the width does.
        val width =
            if (isHorizontal) placeable.e_4
            else maxOf(placeable.e_4 + offset + x, f2.a_2.j(constraints))
        val height =
            if (isHorizontal) maxOf(placeable.m + offset + x, f2.a_2.i(constraints))
            else placeable.m
        return R0(
            width,
            height,
            bp.v_2.e,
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

    override fun toString(): String {
        return "AlignmentLineOffset(alignmentLine=$alignmentLine, " +
            "before=${f2.d_2.b(before)}, " +
            "after=${f2.d_2.b(after)})"
    }
}

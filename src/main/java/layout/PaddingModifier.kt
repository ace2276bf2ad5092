package layout

import androidx.compose.ui.platform.s1_2
import androidx.compose.ui.platform.v1_2

class PaddingModifier(
    val start: Float,
    val top: Float,
    val end: Float,
    val bottom: Float,
) : v1_2(s1_2.a.m), k1.q_2 {
    /**
     * Always true, so measurement always takes the first placement branch, yet it still counts in
     * equals and hashCode.
     */
    private val rtl: Boolean = true
    init {
        // A NaN value fails a plain >= comparison, so NaN passes only through the f2.d_2.a test.
        require(listOf(start, top, end, bottom).all { it >= 0f || f2.d_2.a(it, Float.NaN) }) {
            "Padding must be non-negative"
        }
    }

    override fun equals(other: Any?): Boolean {
        val otherModifier = other as? PaddingModifier ?: return false
        return f2.d_2.a(start, otherModifier.start) &&
            f2.d_2.a(top, otherModifier.top) &&
            f2.d_2.a(end, otherModifier.end) &&
            f2.d_2.a(bottom, otherModifier.bottom) &&
            rtl == otherModifier.rtl
    }

    /**
     * Hashes the same five fields that equals compares.
     */
    override fun hashCode(): Int {
        var result = start.hashCode()
        result = 31 * result + top.hashCode()
        result = 31 * result + end.hashCode()
        result = 31 * result + bottom.hashCode()
        result = 31 * result + rtl.hashCode()
        return result
    }

    override fun k1.c0_2.o(
        measurable: k1.z_2,
        constraints: Long,
    ): k1.b0_2 {
        val horizontal = E0(start) + E0(end)
        val vertical = E0(top) + E0(bottom)
        // The child is measured with the constraints shifted by minus the total padding on each
        // axis.
        val placeable = measurable.r(bq.u_2.p(constraints, -horizontal, -vertical))
        // Adds the padding back: a 100-wide child with 8 start and 8 end gives 116, which then
        // passes through bq.u_2.h.
        val width = bq.u_2.h(placeable.e_4 + horizontal, constraints)
        val height = bq.u_2.g(placeable.m + vertical, constraints)
        return R0(width, height, bp.v_2.e) {
            if (rtl) {
                k1.k0_2.a_2.g(this, placeable, this@o.E0(start), this@o.E0(top))
            } else {
                k1.k0_2.a_2.c(placeable, this@o.E0(start), this@o.E0(top), 0f)
            }
        }
    }
}

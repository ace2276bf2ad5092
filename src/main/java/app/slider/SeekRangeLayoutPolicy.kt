/*
 * Places five children in one row from a start fraction and a range fraction of the width less
 * trackGap on both sides. Child 1 sits at the start position, child 2 fills the space from its
 * right edge to the end position, and child 3 sits at the end position. Children 0 and 4 are
 * centred over children 1 and 3. All children sit at y = 0, and the layout takes the full maximum
 * width and height.
 */
package app.slider

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import kotlin.math.roundToInt

internal class SeekRangeLayoutPolicy(
    private val startValue: Float,
    private val trackGap: Float,
    private val totalRange: Float,
) : MeasurePolicy {
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints,
    ): MeasureResult {
        if (measurables.size != 5) {
            throw IllegalStateException(
                "There must be 1 Grip and Overlay then the blue background then 1 Grip and Overlay in the content. Child count = ${measurables.size}".toString(),
            )
        }
        val maxWidth = constraints.maxWidth
        // Grip positions in px; the usable width is inset by trackGap on both sides.
        val startPx = ((constraints.maxWidth - trackGap * 2f) * startValue).roundToInt()
        // endPx adds trackGap once. With maxWidth 1000, trackGap 20 and totalRange 0.75 it is 960
        // * 0.75 + 20 = 740, and startValue 0.25 gives startPx 240.
        val endPx = ((constraints.maxWidth - trackGap * 2f) * totalRange).roundToInt() + trackGap.toInt()
        val placeableLeftGrip = measurables[0].measure(
            constraints.copy(minWidth = 0, minHeight = 0),
        )
        val placeableLeft = measurables[1].measure(
            constraints.copy(minWidth = 0, minHeight = 0),
        )
        // This must be measured after child 1 because it uses that child's width. With a 40 px
        // child 1 its maximum width is 740 - 240 - 40 = 460.
        val placeableLeftRange = measurables[2].measure(
            Constraints(
                0,
                endPx - startPx - placeableLeft.width,
                0,
                constraints.maxHeight,
            ),
        )
        val placeableRightGrip = measurables[4].measure(
            constraints.copy(minWidth = 0, minHeight = 0),
        )
        val placeableRangeMiddle = measurables[3].measure(
            constraints.copy(minWidth = 0, minHeight = 0),
        )
        return layout(
            maxWidth,
            constraints.maxHeight,
            emptyMap(),
        ) {
            // Children 0 and 4 are placed last, so they draw above the others.
            placeableLeft.place(startPx, 0)
            placeableLeftRange.place(startPx + placeableLeft.width, 0)
            placeableRangeMiddle.place(endPx, 0)
            val widthRangeLeft =
                (placeableLeftGrip.width - placeableLeft.width) / 2
            // A 48 px child 0 over a 40 px child 1 is shifted left by 4, to 236.
            placeableLeftGrip.place(startPx - widthRangeLeft, 0)
            val widthRangeMiddle =
                (placeableRightGrip.width - placeableRangeMiddle.width) / 2
            placeableRightGrip.place(endPx - widthRangeMiddle, 0)
        }
    }
}

/*
 * Lays out a single child at least as large as a given dp size, and centers the child when it is
 * smaller than that size.
 */
package app.ui.modifier

import androidx.compose.ui.layout.LayoutModifier
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.DpSize
import kotlin.math.max
import kotlin.math.roundToInt

data class MinimumTouchTargetModifier(val size: DpSize) : LayoutModifier {
    override fun MeasureScope.measure(measurable: Measurable, constraints: Constraints): MeasureResult {
        val placeable = measurable.measure(constraints)
        // The child is measured with the incoming constraints unchanged. Only the reported size
        // grows, with dp converted to pixels by this scope's density.
        val width = max(placeable.width, size.width.roundToPx())
        val height = max(placeable.height, size.height.roundToPx())
        return layout(width, height) {
            // Example: a 30x20 px child with a 48x48 px minimum is placed at offsets 9 and 14. An
            // odd gap of 17 gives 8.5, which roundToInt rounds up to 9.
            val offsetX = ((width - placeable.width) / 2f).roundToInt()
            val offsetY = ((height - placeable.height) / 2f).roundToInt()
            placeable.place(offsetX, offsetY)
        }
    }
}

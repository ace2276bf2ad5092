/*
 * Places the start placeable at the origin and the optional end placeable shifted right by gap,
 * truncated to whole pixels.
 */
package app.slider

import androidx.compose.ui.layout.Placeable

class LayoutPlacement(
    private val startPlaceable : Placeable,
    private val endPlaceable : Placeable?,
    private val gap : Float
) : (Placeable.PlacementScope) -> Unit {

    override fun invoke(scope: Placeable.PlacementScope) {
        with(scope) {
            startPlaceable.place(0, 0)
            endPlaceable?.place(gap.toInt(), 0)
        }
    }
}

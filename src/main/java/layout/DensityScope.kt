/*
 * Declares reading edge values, with left and right depending on LayoutDirection.
 */
package layout

interface DensityScope {

    fun bottom(): Float

    fun left(direction: androidx.compose.ui.unit.LayoutDirection): Float

    fun top(): Float

    fun right(direction: androidx.compose.ui.unit.LayoutDirection): Float
}

package common

import androidx.compose.ui.graphics.RectangleShape

/**
 * Shapes of a clip outside feed mode.
 */
object ClipShapes {
    /** Square corners: the clip is clipped plainly to its bounds. */
    val plain = RectangleShape
}

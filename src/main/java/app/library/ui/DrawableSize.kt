package app.library.ui

import androidx.compose.ui.unit.Dp

/**
 * Represents the size of a drawable, consisting of a width and height.
 */
data class DrawableSize(
    /**
     * The width of the drawable.
     */
    val width: Dp,
    /**
     * The height of the drawable.
     */
    val height: Dp
)

package app.library.ui

import androidx.compose.ui.unit.Dp

/** Designates a resource ID and a size. */
data class IconInfo(val width: Dp, val height: Dp, val resId: Int)

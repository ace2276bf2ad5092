package app.library.ui

import androidx.compose.ui.unit.Dp

/** Designates a resource ID and a size. */
internal data class IconInfo(val resId: Int, val width: Dp, val height: Dp)

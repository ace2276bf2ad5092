package app.ui.modifier

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.unit.LayoutDirection

/**
 * Mirrors the content horizontally in a right-to-left layout, so that arrows point the reading way.
 */
fun Modifier.mirrorForRtl(layoutDirection: LayoutDirection): Modifier =
    if (layoutDirection == LayoutDirection.Rtl) scale(scaleX = -1f, scaleY = 1f) else this

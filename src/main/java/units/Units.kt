package units

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp

/**
 * A pixel count in dp at the current density.
 */
@Composable
fun pxToDp(px: Float): Dp = with(LocalDensity.current) { px.toDp() }

package progress

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * An indeterminate circular progress indicator in [color] over a [trackColor] track, inset by
 * [padding].
 */
@Composable
fun ProgressBar(modifier: Modifier, color: Color, trackColor: Color, padding: PaddingValues) {
    Box(Modifier.padding(padding)) {
        CircularProgressIndicator(modifier = modifier, color = color, backgroundColor = trackColor, strokeWidth = 2.dp)
    }
}

package progress

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * An indeterminate progress ring in [color] over a [trackColor] track, inset by [padding].
 */
@Composable
fun ProgressBar(modifier: Modifier, color: Color, trackColor: Color, padding: PaddingValues) {
    CircularProgressIndicator(
        modifier = Modifier.padding(padding).then(modifier),
        color = color,
        strokeWidth = 2.dp,
        backgroundColor = trackColor,
    )
}

package scrolling

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/** The scroll state of a vertically scrolling column, kept across recompositions. */
@Composable
fun rememberVerticalScrollState(): ScrollState = rememberScrollState()

/**
 * Scrolls the content vertically with [state] and draws a thin bar at the end edge showing which
 * part of the content is in view, while there is more content than fits.
 */
fun Modifier.verticalScrollWithBar(state: ScrollState): Modifier = drawWithContent {
    drawContent()
    val max = state.maxValue
    if (max > 0 && max != Int.MAX_VALUE) {
        val viewport = size.height
        val barHeight = viewport * viewport / (viewport + max)
        val top = (viewport - barHeight) * state.value / max
        val width = 4.dp.toPx()
        drawRect(Color.Gray, Offset(size.width - width, top), Size(width, barHeight))
    }
}.verticalScroll(state)

/*
 * Supplies a composable loading row for use inside an animated visibility block: a full-width box,
 * 50 dp tall, with a shimmer placeholder centred in it.
 */
package app.library.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import app.ui.components.LoadingShimmer
import app.ui.components.shimmerSpec

/** Loading row shown while an [AnimatedVisibility][androidx.compose.animation.AnimatedVisibility] is visible. */
val feedVisibilityContent: @Composable AnimatedVisibilityScope.() -> Unit = {
    Box(modifier = Modifier.fillMaxWidth().height(50.dp)) {
        // The shimmer fills the row's 50 dp height and is clipped with fifty percent corners, so
        // it is drawn as a pill centred in the row.
        LoadingShimmer(
            modifier = Modifier.fillMaxHeight().align(Alignment.Center).clip(RoundedCornerShape(50)),
            spec = shimmerSpec(25)
        )
    }
}

/*
 * Draws a white circular progress ring sized by LoadingIndicatorSize.
 */
package app.library.ui

import androidx.compose.foundation.layout.size
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Each size pairs a diameter with a stroke width; SMALL is a 12 dp ring drawn 2 dp thick.
 */
enum class LoadingIndicatorSize(val size: Dp, val strokeWidth: Dp) {
    SMALL(12.dp, 2.dp)
}

/**
 * A spinning progress ring of the given size.
 */
@Composable
fun LoadingIndicator(modifier: Modifier = Modifier, size: LoadingIndicatorSize) {
    CircularProgressIndicator(modifier = modifier.size(size.size), color = Color.White, strokeWidth = size.strokeWidth)
}

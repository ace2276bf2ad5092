/*
 * Shows a full-size canvas that dims everything outside a rounded clip rectangle. It appears at
 * once and fades out on a soft spring when visible turns false.
 */
package sticker2

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.core.spring
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Rect

@Composable
fun AnimatedClipRect(
    visible: Boolean,
    clipRect: Rect
) {
    AnimatedVisibility(
        visible = visible,
        enter = EnterTransition.None,
        exit = fadeOut(animationSpec = spring(stiffness = 200f)), // Плавное исчезновение
    ) {
        // Remembering the drawer keyed on clipRect creates a new draw lambda only when the
        // rectangle changes.
        Canvas(
            modifier = Modifier.fillMaxSize(),
            onDraw = remember(clipRect) { ClipRectDrawer(clipRect) }
        )
    }
}

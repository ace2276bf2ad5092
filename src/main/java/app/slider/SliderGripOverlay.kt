/*
 * Draws a fixed-size grip box over a slider and sends each horizontal drag delta to
 * horizontalMovement. When a drag starts or stops, it sets a local isDragging flag and calls
 * onUserEditing with true or false, so the caller knows when the user is editing. The same flag
 * controls what accessibility services hear: while the grip is idle, the grip name, value and hint
 * are read as one phrase, and during a drag no description is set.
 */
package app.slider

import android.os.Build
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.draggable
import androidx.compose.foundation.gestures.rememberDraggableState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.systemGestureExclusion
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import theme.Dimens

@Composable
fun SliderGripOverlay(
    modifier: Modifier = Modifier,
    accessibilityGrip: String,
    accessibilityHint: String,
    accessibilityValue: String,
    gripColor: Color = Color.Transparent,
    gripWidth: Dp = 0.dp,
    onUserEditing: (Boolean) -> Unit,
    horizontalMovement: (Float) -> Unit,
) {
    // The flag is remembered across recompositions and read inside the semantics block, so
    // flipping it on drag start or stop changes what gets announced.
    val isDragging = remember { mutableStateOf(false) }

    // The offset moves the grip right by gripWidth, so with the default 0.dp it stays at the
    // modifier's origin.
    Box(
        modifier = modifier
            .size(Dimens.sliderGripSize)
            .offset(x = gripWidth, y = 0.dp)
            .draggable(
                state = rememberDraggableState { horizontalMovement(it) },
                orientation = Orientation.Horizontal,
                onDragStarted = {
                    isDragging.value = true
                    onUserEditing(true)
                },
                onDragStopped = {
                    isDragging.value = false
                    onUserEditing(false)
                },
            )
            .then(
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    // System gesture exclusion only exists from API 29 (Q), so older devices get a
                    // plain Modifier and the chain stays unchanged.
                    Modifier.systemGestureExclusion()
                } else {
                    Modifier
                }
            )
            // If user isn't editing the grip, we want to tell the a11y service to focus on
            // the value/hint.
            .semantics(mergeDescendants = false) {
                // For example, with grip "Volume", value "40%" and hint "swipe", the idle grip
                // reads "Volume 40% swipe".
                if (!isDragging.value) {
                    contentDescription =
                        "$accessibilityGrip $accessibilityValue $accessibilityHint"
                }
            }
            .background(gripColor),
    )
}

/*
 * Repeats one gesture after another: each down position goes to onTap, then onLongPress runs when
 * that gesture ends.
 */
package app.ui.modifier

import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.forEachGesture
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerInputScope

internal suspend fun PointerInputScope.pointerInputGestures(
    onTap: (Offset) -> Unit,
    onLongPress: () -> Unit,
) {
    forEachGesture {
        awaitPointerEventScope {
            // requireUnconsumed = false lets a down that another handler already consumed still
            // start a gesture.
            val down = awaitFirstDown(requireUnconsumed = false, pass = PointerEventPass.Main)
            onTap(down.position)

            // Keep reading events until a change is consumed or no pointer is pressed any more.
            do {
                val event = awaitPointerEvent()
            } while (event.changes.none { it.isConsumed } && event.changes.any { it.pressed })

            // Reached both when a change is consumed and when every pointer lifts, so a quick tap
            // also triggers this call.
            onLongPress()
        }
    }
}

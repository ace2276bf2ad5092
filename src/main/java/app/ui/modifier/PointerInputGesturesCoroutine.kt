package app.ui.modifier

import androidx.compose.foundation.gestures.detectTransformGestures
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputScope

/**
 * Detects touch/mouse gestures and reports transform updates.
 *
 * @param block A callback that is invoked when a gesture has been detected.
 */
suspend fun PointerInputScope.pointerInputGestures(block: (pan: Offset, zoom: Float, rotation: Float) -> Unit) =
    detectTransformGestures(panZoomLock = false, onGesture = GestureCallbackAdapter(block))

/**
 * Drops the leading centroid offset and forwards only pan, zoom and rotation to block.
 */
class GestureCallbackAdapter(val block: (pan: Offset, zoom: Float, rotation: Float) -> Unit) : (Offset, Offset, Float, Float) -> Unit {
    override fun invoke(p1: Offset, p2: Offset, p3: Float, p4: Float) {
        block.invoke(p2, p3, p4)
    }
}

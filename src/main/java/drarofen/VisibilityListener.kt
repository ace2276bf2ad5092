/*
 * Callback that stores each new visibility Boolean in visibleState. It plays a TextHandleMove
 * haptic only on a change from false to true, so repeated true values and hiding stay silent.
 */
package drarofen

import androidx.compose.ui.hapticfeedback.HapticFeedbackType

class VisibilityListener(
    val onDismiss: androidx.compose.ui.hapticfeedback.HapticFeedback,
    val visibleState: androidx.compose.runtime.MutableState<Boolean>
) : kotlin.jvm.internal.Lambda<Any?>(1), Function1<Any?, Any?> {

    override fun invoke(o: Any?): Any? {
        val visible = o as Boolean
        val state = visibleState
        val haptics = onDismiss
        val wasVisible = state.value
        if (visible && !wasVisible) {
            haptics.performHapticFeedback(HapticFeedbackType.TextHandleMove)
        }
        // The state is written after the check, so the comparison always sees the previous value.
        state.value = visible
        return Unit
    }
}

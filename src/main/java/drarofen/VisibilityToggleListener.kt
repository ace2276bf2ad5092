/*
 * Stores each new visibility flag in spinnerVisibility and gives haptic feedback only when the
 * flag turns on.
 */
package drarofen

import androidx.compose.runtime.MutableState
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import kotlin.jvm.internal.Lambda

class VisibilityToggleListener(
    private val haptics: HapticFeedback,
    private val spinnerVisibility: MutableState<Boolean>
) : Lambda<Unit>(1),
    Function1<Boolean, Unit> {
    override fun invoke(it: Boolean) {
        val isPlaying = spinnerVisibility.value
        // For example, with false stored, an incoming true vibrates and then stores true. A
        // repeated true, or any false, is only stored.
        if (it && !isPlaying) {
            haptics.performHapticFeedback(HapticFeedbackType.TextHandleMove)
        }
        spinnerVisibility.value = it
    }
}

/*
 * Stores each visibility flag in spinnerVisibility like VisibilityToggleListener, and triggers a
 * TextHandleMove haptic only on a change from false to true.
 */
package drarofen

import androidx.compose.runtime.MutableState
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import kotlin.jvm.internal.Lambda

class VisibilityToggleListener2(
    private val haptics: HapticFeedback,
    private val spinnerVisibility: MutableState<Boolean>
) : Lambda<Unit>(1), Function1<Boolean, Unit> {

    override fun invoke(it: Boolean) {
        // The old value is read before the write below, because that write would hide whether this
        // call is a change from false to true.
        val isPlaying = spinnerVisibility.value
        if (it && !isPlaying) {
            haptics.performHapticFeedback(HapticFeedbackType.TextHandleMove)
        }
        spinnerVisibility.value = it
    }
}

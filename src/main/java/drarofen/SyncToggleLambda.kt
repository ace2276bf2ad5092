package drarofen

import androidx.compose.runtime.MutableState
import androidx.compose.ui.hapticfeedback.HapticFeedbackType

internal class SyncToggleLambda(
    private val controller: androidx.compose.ui.hapticfeedback.HapticFeedback,
    private val expanded: MutableState<Boolean>,
    private val visible: MutableState<Boolean>
) : Function2<Boolean, Boolean, Unit> {
    override fun invoke(isExpanded: Boolean, isHidden: Boolean) {
        expanded.value = isExpanded
        // Compared against the old visible value, so the haptic feedback runs before visible is overwritten.
        if (visible.value != (!isHidden && isExpanded)) {
            controller.performHapticFeedback(HapticFeedbackType.LongPress)
        }
        // Visible only when not hidden and also expanded.
        visible.value = !isHidden && isExpanded
    }
}

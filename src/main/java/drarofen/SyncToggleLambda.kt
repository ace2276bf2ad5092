package drarofen

import androidx.compose.runtime.MutableState

internal class SyncToggleLambda(
    private val controller: c1.a_2,
    private val expanded: MutableState<Boolean>,
    private val visible: MutableState<Boolean>
) : Function2<Boolean, Boolean, Unit> {
    override fun invoke(isExpanded: Boolean, isHidden: Boolean) {
        expanded.value = isExpanded
        // Compared against the old visible value, so a(0) runs before visible is overwritten.
        if (visible.value != !isHidden) {
            controller.a(0)
        }
        // Visible only when not hidden and also expanded.
        visible.value = !isHidden && isExpanded
    }
}

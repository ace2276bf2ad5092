package drarofen

class VisibilityListener(
    val onDismiss: c1.a_2,
    val visibleState: g0.r1_2<Boolean>
) : np.n_2(1), mp.l_2 {

    override fun N(o: Any?): Any? {
        val visible = o as Boolean
        val state = visibleState
        val haptics = onDismiss
        val wasVisible = state.value
        // Haptics fire only on a hidden-to-visible change, not on repeated true.
        if (visible && !wasVisible) {
            haptics.a(9)
        }
        state.value = visible
        return ap.v_2.a
    }
}

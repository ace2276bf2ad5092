/*
 * Rebuilds a MutableTransitionState<Boolean> from a two-item list, first item as current state,
 * second as target, reversing BooleanPairSaver.
 */
package fenrotix.sharedui.composable

import androidx.compose.animation.core.MutableTransitionState

internal object BooleanPairRestorer: (List<Any?>) -> MutableTransitionState<Boolean> {
    override fun invoke(value: List<Any?>): MutableTransitionState<Boolean> {
        val state = MutableTransitionState(value[0] as Boolean)
        state.targetState = value[1] as Boolean
        return state
    }
}

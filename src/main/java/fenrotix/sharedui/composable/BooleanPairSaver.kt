/*
 * Turns a MutableTransitionState<Boolean> into a two-item list, current state then target state,
 * the order BooleanPairRestorer reads back.
 */
package fenrotix.sharedui.composable

import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.runtime.saveable.SaverScope

internal object BooleanPairSaver: (SaverScope, MutableTransitionState<Boolean>) -> List<Boolean> {
    override fun invoke(scope: SaverScope, value: MutableTransitionState<Boolean>) : List<Boolean> {
        return listOf(value.currentState , value.targetState)
    }
}

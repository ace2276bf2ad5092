/*
 * A callback that stores each received Rect in the held mutable state, so composables that read
 * the state recompose.
 */
package drarofen

import androidx.compose.runtime.MutableState

internal class SetValueLambda(
    private val state: MutableState<androidx.compose.ui.geometry.Rect>
) : Function1<androidx.compose.ui.geometry.Rect, Unit> {
    override fun invoke(value: androidx.compose.ui.geometry.Rect) {
        state.value = value
    }
}

/*
 * Clears pressedState, then reports false to onPressedChange, in that order.
 */
package app.slider

import androidx.compose.runtime.MutableState

internal fun seekRangePressEnd(
    pressedState: MutableState<Boolean>,
    onPressedChange: (Boolean) -> Unit,
) {
    pressedState.value = false
    onPressedChange(false)
}

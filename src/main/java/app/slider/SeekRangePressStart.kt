/*
 * Sets pressedState to true, then reports true to onPressedChange, in that order.
 */
package app.slider

import androidx.compose.runtime.MutableState

internal fun seekRangePressStart(
    pressedState: MutableState<Boolean>,
    onPressedChange: (Boolean) -> Unit,
) {
    pressedState.value = true
    onPressedChange(true)
}

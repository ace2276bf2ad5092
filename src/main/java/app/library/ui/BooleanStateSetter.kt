package app.library.ui

import androidx.compose.runtime.MutableState

/**
 * A function object that writes the received value into a boolean state.
 */
class BooleanStateSetter(
    /**
     * The state to update.
     */
    private val state: MutableState<Boolean>
) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        // Writing the value notifies composables that read this state.
        state.value = value
    }
}

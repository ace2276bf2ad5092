package drarofen

import androidx.compose.runtime.MutableState

internal class SetValueLambda(
    private val state: MutableState<v0.d_2>
) : Function1<v0.d_2, Unit> {
    /**
     * Writing the value makes composables reading this state recompose.
     */
    override fun invoke(value: v0.d_2) {
        state.value = value
    }
}

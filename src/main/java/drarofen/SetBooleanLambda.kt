/*
 * A callback that writes each Boolean it receives into the held mutable state.
 */
package drarofen

import androidx.compose.runtime.MutableState

internal class SetBooleanLambda(
    private val state: MutableState<Boolean>
) : Function1<Boolean, Unit> {
    override fun invoke(value: Boolean) {
        state.value = value
    }
}

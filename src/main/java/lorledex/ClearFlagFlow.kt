/*
 * Sets the shared state to StateValue(false), but only when the current state is active and the
 * incoming flag's value is true. Otherwise the state is left unchanged.
 */
package lorledex

import kotlinx.coroutines.flow.MutableStateFlow

class ClearFlagFlow(
    private val stateFlow: MutableStateFlow<StateValue>
) : suspend (FlagValue) -> Unit {

    override suspend fun invoke(flag: FlagValue) {
        val hasValue = flag.value
        if (stateFlow.value.active && hasValue) {
            stateFlow.value = StateValue(false)
        }
    }
}

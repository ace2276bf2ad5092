/*
 * Click action that publishes a copy of the captured configuration with upload_interval set to 4.
 * Every other field keeps its value from that snapshot, not from the flow's current value.
 */
package app.debug.settings

import app.clientconfig2.ClientConfigurationResponse
import kotlinx.coroutines.flow.MutableStateFlow

class ResetFlagsLambda(
    private val stateFlow: MutableStateFlow<ClientConfigurationResponse?>,
    private val state: ClientConfigurationResponse
) : () -> Unit {
    override fun invoke() {
        stateFlow.value = state.copy(
            upload_interval = 4L
        )
    }
}

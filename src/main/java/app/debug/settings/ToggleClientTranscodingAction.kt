/*
 * Negates enableClientTranscoding on the configuration snapshot captured at construction and
 * stores the copy in the state flow. The flow's current value is never read, so repeated calls
 * write the same flipped value.
 */
package app.debug.settings

import app.clientconfig2.ClientConfigurationResponse
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Flips [ClientConfigurationResponse.enableClientTranscoding] in the state flow.
 */
class ToggleClientTranscodingAction(
    private val stateFlow: MutableStateFlow<ClientConfigurationResponse>,
    private val settings: ClientConfigurationResponse,
) : Function0<Unit> {
    override fun invoke() {
        stateFlow.value = settings.copy(
            enableClientTranscoding = !settings.enableClientTranscoding,
        )
    }
}

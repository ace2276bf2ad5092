/*
 * Publishes a configuration copy with the enableInstabug flag flipped.
 */
package app.debug.settings

import app.clientconfig2.ClientConfigurationResponse
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Toggles enableInstabug in ClientConfigurationResponse.
 */
class ToggleEnableInstabugAction(
    private val state: MutableStateFlow<ClientConfigurationResponse>,
    private val settings: ClientConfigurationResponse
) : () -> Unit {
    override fun invoke() {
        // Built from the captured settings rather than state.value, so each call on one instance
        // writes the same value.
        val newState = settings.copy(enableInstabug = !settings.enableInstabug)
        state.value = newState
    }
}

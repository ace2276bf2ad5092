/*
 * Publishes a configuration copy with the enableRewardClipShared flag flipped.
 */
package app.debug.settings

import app.clientconfig2.ClientConfigurationResponse
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Toggles enableRewardClipShared in ClientConfigurationResponse.
 */
class ToggleEnableRewardClipSharedAction(
    private val state: MutableStateFlow<ClientConfigurationResponse>,
    private val settings: ClientConfigurationResponse
) : () -> Unit {
    override fun invoke() {
        // Built from the captured settings rather than state.value, so each call on one instance
        // writes the same value.
        val newState = settings.copy(enableRewardClipShared = !settings.enableRewardClipShared)
        state.value = newState
    }
}

/*
 * Click action that switches playbackLoopLimit of the captured configuration between 10 and 2,
 * then publishes the copy.
 */
package app.debug.settings

import app.clientconfig2.ClientConfigurationResponse
import kotlinx.coroutines.flow.MutableStateFlow

class ToggleCountLambda(
    private val stateFlow: MutableStateFlow<ClientConfigurationResponse?>,
    private val state: ClientConfigurationResponse
) : () -> Unit {
    override fun invoke() {
        // Any value other than 10 maps to 10: a limit of 10 gives 2, while 2 or 5 gives 10.
        val count = if (state.playbackLoopLimit == 10L) 2L else 10L
        stateFlow.value = state.copy(
            playbackLoopLimit = count
        )
    }
}

/*
 * Click action that clears the held client configuration by setting the shared state flow to null.
 */
package app.debug.settings

import app.clientconfig2.ClientConfigurationResponse
import kotlinx.coroutines.flow.MutableStateFlow

class ClearValueLambda(
    private val stateFlow: MutableStateFlow<ClientConfigurationResponse?>
) : () -> Unit {
    override fun invoke() {
        stateFlow.value = null
    }
}

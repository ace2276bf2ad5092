/*
 * Writes a copy of the captured configuration with enableBulkDeletion negated. The captured value
 * is never updated, so every call writes the same copy.
 */
package app.debug.settings

import app.clientconfig2.ClientConfigurationResponse
import kotlinx.coroutines.flow.MutableStateFlow

internal class ToggleBulkDeletionLambda(
    private val settingsState: MutableStateFlow<ClientConfigurationResponse?>,
    private val settings: ClientConfigurationResponse
) : () -> Unit {
    override fun invoke() {
        settingsState.value = settings.copy(enableBulkDeletion = !settings.enableBulkDeletion)
    }
}

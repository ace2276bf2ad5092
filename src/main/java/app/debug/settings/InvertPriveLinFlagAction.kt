/*
 * Writes into the state flow a copy of the snapshot taken at construction with enablePriveLin
 * negated, so true becomes false. Repeated calls write the same value.
 */
package app.debug.settings

import app.clientconfig2.ClientConfigurationResponse
import kotlinx.coroutines.flow.MutableStateFlow

class InvertPriveLinFlagAction(
    private val state: MutableStateFlow<ClientConfigurationResponse>,
    private val snapshot: ClientConfigurationResponse,
) : () -> Unit {
    override fun invoke() {
        val originalValue = snapshot.enablePriveLin
        state.value = snapshot.copy(enablePriveLin = !originalValue)
    }
}

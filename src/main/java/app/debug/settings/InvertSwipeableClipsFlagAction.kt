/*
 * Sets the state flow's value to the constructor snapshot copied with enableSwipeableClips
 * negated. Every other configuration field in the new value matches that snapshot rather than the
 * current state.
 */
package app.debug.settings

import app.clientconfig2.ClientConfigurationResponse
import kotlinx.coroutines.flow.MutableStateFlow

class InvertSwipeableClipsFlagAction(
    private val state: MutableStateFlow<ClientConfigurationResponse>,
    private val snapshot: ClientConfigurationResponse,
) : () -> Unit {
    override fun invoke() {
        val originalValue = snapshot.enableSwipeableClips
        state.value = snapshot.copy(enableSwipeableClips = !originalValue)
    }
}

/*
 * Toggles enableStickers by publishing to the state flow a copy of the captured snapshot with the
 * flag inverted. Because the snapshot is fixed, each call publishes the same result.
 */
package app.debug.settings

import app.clientconfig2.ClientConfigurationResponse
import kotlinx.coroutines.flow.MutableStateFlow

class InvertStickersFlagAction(
    private val state: MutableStateFlow<ClientConfigurationResponse>,
    private val snapshot: ClientConfigurationResponse,
) : () -> Unit {
    override fun invoke() {
        val originalValue = snapshot.enableStickers
        state.value = snapshot.copy(enableStickers = !originalValue)
    }
}

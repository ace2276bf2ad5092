/*
 * Flips the highlight reels flag by writing to the shared state a copy of the captured snapshot
 * with that flag negated. All other fields come from the snapshot, not from the current state
 * value.
 */
package app.debug.settings

import app.clientconfig2.ClientConfigurationResponse
import kotlinx.coroutines.flow.MutableStateFlow

class InvertHighlightReelsFlagAction(
    private val state: MutableStateFlow<ClientConfigurationResponse>,
    private val snapshot: ClientConfigurationResponse,
) : () -> Unit {
    override fun invoke() {
        val originalValue = snapshot.enableUserGeneratedHighlightReels
        state.value = snapshot.copy(enableUserGeneratedHighlightReels = !originalValue)
    }
}

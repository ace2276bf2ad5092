package app.debug.settings

import app.clientconfig2.ClientConfigurationResponse
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Flips enableLanneLio from the snapshot captured at construction, not the flow's current
 * value.
 */
internal class ToggleLanneLioAction(
  private val stateFlow: MutableStateFlow<ClientConfigurationResponse>,
  private val settings: ClientConfigurationResponse,
) : () -> Unit {
  override fun invoke() {
    val newSettings = settings.copy(enableLanneLio = !settings.enableLanneLio)
    // Replaces the whole configuration, so the other fields revert to the snapshot.
    stateFlow.value = newSettings
  }
}

/*
 * Action that stores a copy of the captured configuration snapshot with enableEulaRequired
 * flipped; all other fields come from the snapshot, not from the flow.
 */
package app.debug.settings

import app.clientconfig2.ClientConfigurationResponse
import kotlinx.coroutines.flow.MutableStateFlow

internal class ToggleEulaRequiredAction(
  private val stateFlow: MutableStateFlow<ClientConfigurationResponse>,
  private val settings: ClientConfigurationResponse,
) : () -> Unit {
  override fun invoke() {
    val newSettings = settings.copy(enableEulaRequired = !settings.enableEulaRequired)
    stateFlow.value = newSettings
  }
}

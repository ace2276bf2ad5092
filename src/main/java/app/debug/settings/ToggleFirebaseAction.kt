/*
 * Action that replaces the flow's configuration with the captured snapshot with enableFirebase
 * negated, so repeated calls write the same result.
 */
package app.debug.settings

import app.clientconfig2.ClientConfigurationResponse
import kotlinx.coroutines.flow.MutableStateFlow

internal class ToggleFirebaseAction(
  private val stateFlow: MutableStateFlow<ClientConfigurationResponse>,
  private val settings: ClientConfigurationResponse,
) : () -> Unit {
  override fun invoke() {
    val newSettings = settings.copy(enableFirebase = !settings.enableFirebase)
    stateFlow.value = newSettings
  }
}

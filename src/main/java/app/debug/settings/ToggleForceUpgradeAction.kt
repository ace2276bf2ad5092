/*
 * Action that publishes the captured configuration with enableForceUpgrade inverted; a snapshot
 * holding true produces false on every call.
 */
package app.debug.settings

import app.clientconfig2.ClientConfigurationResponse
import kotlinx.coroutines.flow.MutableStateFlow

internal class ToggleForceUpgradeAction(
  private val stateFlow: MutableStateFlow<ClientConfigurationResponse>,
  private val settings: ClientConfigurationResponse,
) : () -> Unit {
  override fun invoke() {
    val newSettings = settings.copy(enableForceUpgrade = !settings.enableForceUpgrade)
    stateFlow.value = newSettings
  }
}

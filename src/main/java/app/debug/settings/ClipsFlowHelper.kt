/*
 * Wraps a configuration StateFlow in a toggle entry titled by the feature, using the same flow as
 * both data and state.
 */
package app.debug.settings

import app.clientconfig2.ClientConfigurationResponse
import kotlinx.coroutines.flow.StateFlow

internal fun StateFlow<ClientConfigurationResponse>.createStateFlow(
  feature: String,
) = SettingsToggleEntryFlow(
  data = this,
  title = feature,
  stateFlow = this,
)

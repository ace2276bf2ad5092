/*
 * Forwards each received configuration's enableDisconnectAccount value, wrapped in
 * DisconnectAccountEnabled, to the downstream collector, one emission per configuration, in order.
 */
package app.clientconfig

import app.clientconfig2.ClientConfigurationResponse
import kotlinx.coroutines.flow.FlowCollector

public class ReviewFlagCollector(
  private val collector: FlowCollector<DisconnectAccountEnabled>,
) : FlowCollector<ClientConfigurationResponse> {
  override suspend fun emit(value: ClientConfigurationResponse) {
    collector.emit(DisconnectAccountEnabled(value.enableDisconnectAccount))
  }
}

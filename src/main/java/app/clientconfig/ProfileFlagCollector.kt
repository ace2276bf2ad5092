/*
 * Forwards each received configuration's enableEulaRequired value, wrapped in EulaRequired, to the
 * downstream collector, one emission per configuration, in order.
 */
package app.clientconfig

import app.clientconfig2.ClientConfigurationResponse
import kotlinx.coroutines.flow.FlowCollector

public class ProfileFlagCollector(
  private val collector: FlowCollector<EulaRequired>,
) : FlowCollector<ClientConfigurationResponse> {
  override suspend fun emit(value: ClientConfigurationResponse) {
    collector.emit(EulaRequired(value.enableEulaRequired))
  }
}

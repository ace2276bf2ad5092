/*
 * Forwards each received configuration's enableBulkDeleteApi value, wrapped in
 * BulkDeleteApiEnabled, to the downstream collector, one emission per configuration, in order.
 */
package app.clientconfig

import app.clientconfig2.ClientConfigurationResponse
import kotlinx.coroutines.flow.FlowCollector

public class LocaleFlagCollector(
  private val collector: FlowCollector<BulkDeleteApiEnabled>,
) : FlowCollector<ClientConfigurationResponse> {
  override suspend fun emit(value: ClientConfigurationResponse) {
    collector.emit(BulkDeleteApiEnabled(value.enableBulkDeleteApi))
  }
}

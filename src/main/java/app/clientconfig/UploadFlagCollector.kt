/*
 * Forwards each received configuration's enableStickers value, wrapped in StickersEnabled, to the
 * downstream collector, one emission per configuration, in order.
 */
package app.clientconfig

import app.clientconfig2.ClientConfigurationResponse
import kotlinx.coroutines.flow.FlowCollector

public class UploadFlagCollector(
  private val collector: FlowCollector<StickersEnabled>,
) : FlowCollector<ClientConfigurationResponse> {
  override suspend fun emit(value: ClientConfigurationResponse) {
    collector.emit(StickersEnabled(value.enableStickers))
  }
}

/*
 * Maps an upstream configuration flow to StickersEnabled values by collecting upstream through an
 * UploadFlagCollector each time it is collected.
 */
package app.clientconfig

import app.clientconfig2.ClientConfigurationResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

public class UploadFlagFlow(
  private val upstream: Flow<ClientConfigurationResponse>,
) : Flow<StickersEnabled> {
  override suspend fun collect(collector: FlowCollector<StickersEnabled>) {
    upstream.collect(UploadFlagCollector(collector))
  }
}

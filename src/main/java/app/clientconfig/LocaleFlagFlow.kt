/*
 * Maps an upstream configuration flow to BulkDeleteApiEnabled values by collecting upstream
 * through a LocaleFlagCollector each time it is collected.
 */
package app.clientconfig

import app.clientconfig2.ClientConfigurationResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

public class LocaleFlagFlow(
  private val upstream: Flow<ClientConfigurationResponse>,
) : Flow<BulkDeleteApiEnabled> {
  override suspend fun collect(collector: FlowCollector<BulkDeleteApiEnabled>) {
    upstream.collect(LocaleFlagCollector(collector))
  }
}

/*
 * Maps an upstream configuration flow to BulkDeletionEnabled values by collecting upstream through
 * a SessionFlagCollector each time it is collected.
 */
package app.clientconfig

import app.clientconfig2.ClientConfigurationResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

public class SessionFlagFlow(
  private val upstream: Flow<ClientConfigurationResponse>,
) : Flow<BulkDeletionEnabled> {
  override suspend fun collect(collector: FlowCollector<BulkDeletionEnabled>) {
    upstream.collect(SessionFlagCollector(collector))
  }
}

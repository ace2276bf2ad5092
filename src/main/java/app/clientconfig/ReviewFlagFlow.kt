/*
 * Maps an upstream configuration flow to DisconnectAccountEnabled values by collecting upstream
 * through a ReviewFlagCollector each time it is collected.
 */
package app.clientconfig

import app.clientconfig2.ClientConfigurationResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

public class ReviewFlagFlow(
  private val upstream: Flow<ClientConfigurationResponse>,
) : Flow<DisconnectAccountEnabled> {
  override suspend fun collect(collector: FlowCollector<DisconnectAccountEnabled>) {
    upstream.collect(ReviewFlagCollector(collector))
  }
}

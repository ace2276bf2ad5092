/*
 * Turns a nullable configuration flow into a non-null one by collecting upstream through
 * MappedNotNullCollector, which substitutes a default configuration for null.
 */
package app.clientconfig

import app.clientconfig2.ClientConfigurationResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

public class MappedNotNullFlow(
  private val upstream: Flow<ClientConfigurationResponse?>,
) : Flow<ClientConfigurationResponse> {
  override suspend fun collect(collector: FlowCollector<ClientConfigurationResponse>) {
    upstream.collect(MappedNotNullCollector(collector))
  }
}

/*
 * Maps an upstream configuration flow to EulaRequired values by collecting upstream through a
 * ProfileFlagCollector each time it is collected.
 */
package app.clientconfig

import app.clientconfig2.ClientConfigurationResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

public class ProfileFlagFlow(
  private val upstream: Flow<ClientConfigurationResponse>,
) : Flow<EulaRequired> {
  override suspend fun collect(collector: FlowCollector<EulaRequired>) {
    upstream.collect(ProfileFlagCollector(collector))
  }
}

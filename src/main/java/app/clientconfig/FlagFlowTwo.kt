/*
 * Cold flow of ClipBumperEnabled: each collect subscribes to upstream and maps every response
 * through FlagFlowTwoCollector.
 */
package app.clientconfig

import app.clientconfig2.ClientConfigurationResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FlagFlowTwo (val upstream: Flow<ClientConfigurationResponse>): Flow<ClipBumperEnabled> {
    override suspend fun collect(collector: FlowCollector<ClipBumperEnabled>) {
        upstream.collect(FlagFlowTwoCollector(collector))
    }
}

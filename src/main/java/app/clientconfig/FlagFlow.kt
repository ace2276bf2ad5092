package app.clientconfig

import app.clientconfig2.ClientConfigurationResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Each upstream emission is turned into one ClientTranscodingEnabled value for the collector.
 */
class FlagFlow(val upstream: Flow<ClientConfigurationResponse>) : Flow<ClientTranscodingEnabled> {
    override suspend fun collect(collector: FlowCollector<ClientTranscodingEnabled>) {
        upstream.collect(FlagFlowCollector(collector))
    }
}

/*
 * Passes each upstream configuration response's hosted assets straight through, one emission per
 * response and in order.
 */
package app.clientconfig

import app.clientconfig2.ClientConfigurationResponse
import app.clientconfig2.HostedAssets
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class HostedAssetsFlow(private val upstream: Flow<ClientConfigurationResponse>) :
    Flow<HostedAssets?> {
    override suspend fun collect(collector: FlowCollector<HostedAssets?>) {
        upstream.collect(Collector(collector))
    }

    private class Collector(
        private val collector: FlowCollector<HostedAssets?>,
    ) : FlowCollector<ClientConfigurationResponse> {
        override suspend fun emit(value: ClientConfigurationResponse) {
            // A null hostedAssets is emitted as null rather than skipped, so collectors must
            // handle it.
            collector.emit(value.hostedAssets)
        }
    }
}

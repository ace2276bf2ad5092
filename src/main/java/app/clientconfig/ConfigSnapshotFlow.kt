/*
 * Maps each upstream configuration response to a ForceUpgrade built from its force-upgrade flag
 * and URL, one for one and in order.
 */
package app.clientconfig

import app.clientconfig2.ClientConfigurationResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ConfigSnapshotFlow(private val upstream: Flow<ClientConfigurationResponse>) :
    Flow<ForceUpgrade> {
    override suspend fun collect(collector: FlowCollector<ForceUpgrade>) {
        upstream.collect(Collector(collector))
    }

    private class Collector(private val collector: FlowCollector<ForceUpgrade>) :
        FlowCollector<ClientConfigurationResponse> {
        override suspend fun emit(value: ClientConfigurationResponse) {
            // Both values are read from the same response, so the flag and the URL in a
            // ForceUpgrade always come from one response.
            collector.emit(
                ForceUpgrade(value.enableForceUpgrade, value.forceUpgradeUrl)
            )
        }
    }
}

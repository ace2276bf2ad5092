/*
 * Maps each upstream configuration response to a PriveLinEnabled wrapping its enablePriveLin flag,
 * emitting once per response in upstream order.
 */
package app.clientconfig

import app.clientconfig2.ClientConfigurationResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PriveLinEnabledFlow(private val upstream: Flow<ClientConfigurationResponse>) :
    Flow<PriveLinEnabled> {
    override suspend fun collect(collector: FlowCollector<PriveLinEnabled>) {
        upstream.collect(Collector(collector))
    }

    private class Collector(
        private val collector: FlowCollector<PriveLinEnabled>,
    ) : FlowCollector<ClientConfigurationResponse> {
        override suspend fun emit(value: ClientConfigurationResponse) {
            // Upstream stays suspended until the downstream collector returns from this emit.
            collector.emit(PriveLinEnabled(value.enablePriveLin))
        }
    }
}

package app.clientconfig

import app.clientconfig2.ClientConfigurationResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps every upstream response to LanneLioEnabled, one for one and in order. Repeated equal
 * values are emitted again, not deduplicated.
 */
class LanneLioEnabledFlow(private val upstream: Flow<ClientConfigurationResponse>) :
    Flow<LanneLioEnabled> {
    override suspend fun collect(collector: FlowCollector<LanneLioEnabled>) {
        upstream.collect(Collector(collector))
    }

    private class Collector(private val collector: FlowCollector<LanneLioEnabled>) :
        FlowCollector<ClientConfigurationResponse> {
        override suspend fun emit(value: ClientConfigurationResponse) {
            collector.emit(LanneLioEnabled(value.enableLanneLio))
        }
    }
}

package app.clientconfig

import app.clientconfig2.ClientConfigurationResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Each collection collects upstream anew and emits one new InstabugEnabled per response, so equal
 * consecutive values are still emitted.
 */
internal class InstabugEnabledFlow(private val upstream: Flow<ClientConfigurationResponse>) : Flow<InstabugEnabled> {
    override suspend fun collect(collector: FlowCollector<InstabugEnabled>) {
        upstream.collect(Collector(collector))
    }

    private class Collector(private val collector: FlowCollector<InstabugEnabled>) : FlowCollector<ClientConfigurationResponse> {
        override suspend fun emit(value: ClientConfigurationResponse) {
            collector.emit(InstabugEnabled(isEnabled = value.enableInstabug))
        }
    }

}

package app.clientconfig

import app.clientconfig2.ClientConfigurationResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Each collection collects upstream anew and emits one new InstabugEnabledState per response, so equal
 * consecutive values are still emitted.
 */
internal class InstabugEnabledFlow(private val upstream: Flow<ClientConfigurationResponse>) : Flow<InstabugEnabledState> {
    override suspend fun collect(collector: FlowCollector<InstabugEnabledState>) {
        upstream.collect(Collector(collector))
    }

    private class Collector(private val collector: FlowCollector<InstabugEnabledState>) : FlowCollector<ClientConfigurationResponse> {
        override suspend fun emit(value: ClientConfigurationResponse) {
            collector.emit(InstabugEnabledState(isEnabled = value.enableInstabug))
        }
    }

}

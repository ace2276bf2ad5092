/*
 * Turns each configuration response into a PlayerSupportEnabled value carrying its
 * enablePlayerSupport field, emitting once per response in source order.
 */
package app.clientconfig

import app.clientconfig2.ClientConfigurationResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ConfigFlagOneFlow(private val source: Flow<ClientConfigurationResponse>) : Flow<PlayerSupportEnabled> {
    override suspend fun collect(collector: FlowCollector<PlayerSupportEnabled>) = source.collect(ConfigFlagOneCollector(collector))

    private class ConfigFlagOneCollector(private val collector: FlowCollector<PlayerSupportEnabled>) : FlowCollector<ClientConfigurationResponse> {
        // Suspends until downstream accepts the value, so backpressure reaches source, and
        // exceptions thrown downstream surface inside source's collection.
        override suspend fun emit(value: ClientConfigurationResponse) = collector.emit(PlayerSupportEnabled(value.enablePlayerSupport))
    }
}

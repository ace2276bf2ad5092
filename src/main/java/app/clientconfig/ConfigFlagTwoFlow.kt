/*
 * Derives an AppEnabled stream from configuration responses by reading enableClientApp from each
 * one as it arrives.
 */
package app.clientconfig

import app.clientconfig2.ClientConfigurationResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ConfigFlagTwoFlow(private val source: Flow<ClientConfigurationResponse>) : Flow<AppEnabled> {
    /**
     * If source completes or throws, collection here ends the same way.
     */
    override suspend fun collect(collector: FlowCollector<AppEnabled>) = source.collect(ConfigFlagTwoCollector(collector))

    private class ConfigFlagTwoCollector(private val collector: FlowCollector<AppEnabled>) : FlowCollector<ClientConfigurationResponse> {
        override suspend fun emit(value: ClientConfigurationResponse) = collector.emit(AppEnabled(value.enableClientApp))
    }
}

/*
 * Turns each upstream client configuration response into its playbackLoopLimit, emitting one Long
 * per response.
 */
package app.clientconfig

import app.clientconfig2.ClientConfigurationResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ClientConfigLongFlow(private val upstream: Flow<ClientConfigurationResponse>) : Flow<Long> {

    override suspend fun collect(collector: FlowCollector<Long>) {
        // Each collect starts a fresh upstream collection, and repeated equal limits are not
        // filtered.
        upstream.collect(Collector(collector))
    }

    private class Collector(private val collector: FlowCollector<Long>) : FlowCollector<ClientConfigurationResponse> {
        override suspend fun emit(value: ClientConfigurationResponse) {
            collector.emit(value.playbackLoopLimit)
        }
    }
}

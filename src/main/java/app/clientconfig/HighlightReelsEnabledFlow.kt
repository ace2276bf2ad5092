/*
 * Maps each upstream configuration response to a HighlightReelsEnabled carrying its user-generated
 * highlight reels flag, one for one and in order.
 */
package app.clientconfig

import app.clientconfig2.ClientConfigurationResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class HighlightReelsEnabledFlow(private val upstream: Flow<ClientConfigurationResponse>) :
    Flow<HighlightReelsEnabled> {
    override suspend fun collect(collector: FlowCollector<HighlightReelsEnabled>) {
        upstream.collect(Collector(collector))
    }

    private class Collector(private val collector: FlowCollector<HighlightReelsEnabled>) :
        FlowCollector<ClientConfigurationResponse> {
        override suspend fun emit(value: ClientConfigurationResponse) {
            // Every response yields an emission, even when the flag equals the previous one.
            collector.emit(HighlightReelsEnabled(value.enableUserGeneratedHighlightReels))
        }
    }
}

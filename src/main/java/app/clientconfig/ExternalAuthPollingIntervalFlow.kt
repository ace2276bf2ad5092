/*
 * Maps each upstream configuration response to the external auth polling interval as a Duration.
 * It emits once per response, in order, with no deduplication.
 */
package app.clientconfig

import app.clientconfig2.ClientConfigurationResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

class ExternalAuthPollingIntervalFlow(private val upstream: Flow<ClientConfigurationResponse>) :
    Flow<Duration> {
    override suspend fun collect(collector: FlowCollector<Duration>) {
        // Each collect call starts its own collection of upstream, so two collectors each collect
        // upstream separately.
        upstream.collect(Collector(collector))
    }

    private class Collector(private val collector: FlowCollector<Duration>) :
        FlowCollector<ClientConfigurationResponse> {
        override suspend fun emit(value: ClientConfigurationResponse) {
            collector.emit(
                value.externalAuthPollingIntervalSeconds.toDuration(DurationUnit.SECONDS)
            )
        }
    }
}

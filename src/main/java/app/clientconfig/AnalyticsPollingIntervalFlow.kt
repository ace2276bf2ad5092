/*
 * Maps each upstream configuration response to its analytics polling interval as a Duration. It
 * emits once for each response, in order, and repeats equal values rather than deduplicating them.
 */
package app.clientconfig

import app.clientconfig2.ClientConfigurationResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

class AnalyticsPollingIntervalFlow(private val upstream: Flow<ClientConfigurationResponse>) :
    Flow<Duration> {
    override suspend fun collect(collector: FlowCollector<Duration>) {
        upstream.collect(Collector(collector))
    }

    private class Collector(private val collector: FlowCollector<Duration>) :
        FlowCollector<ClientConfigurationResponse> {
        override suspend fun emit(value: ClientConfigurationResponse) {
            // A value of 30 becomes a 30-second Duration. Upstream stays suspended until
            // downstream returns from this emit.
            collector.emit(
                value.analyticsPollingIntervalSeconds.toDuration(DurationUnit.SECONDS)
            )
        }
    }
}

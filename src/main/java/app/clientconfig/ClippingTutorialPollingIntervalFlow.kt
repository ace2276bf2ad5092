/*
 * Maps each upstream configuration response to the clipping tutorial notification polling interval
 * as a Duration, with one emission per response, in order. Nothing is cached: each collect call
 * collects upstream again through a new Collector.
 */
package app.clientconfig

import app.clientconfig2.ClientConfigurationResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

class ClippingTutorialPollingIntervalFlow(private val upstream: Flow<ClientConfigurationResponse>) :
    Flow<Duration> {
    override suspend fun collect(collector: FlowCollector<Duration>) {
        upstream.collect(Collector(collector))
    }

    private class Collector(private val collector: FlowCollector<Duration>) :
        FlowCollector<ClientConfigurationResponse> {
        override suspend fun emit(value: ClientConfigurationResponse) {
            // A value of 45 becomes a 45-second Duration.
            collector.emit(
                value.clippingTutorialNotificationPollingIntervalSeconds.toDuration(
                    DurationUnit.SECONDS
                )
            )
        }
    }
}

/*
 * Maps each upstream configuration response to the clips token validity length as a Duration. It
 * emits once per response, in upstream order, without skipping repeats.
 */
package app.clientconfig

import app.clientconfig2.ClientConfigurationResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

class ClipsTokenValidityFlow(private val upstream: Flow<ClientConfigurationResponse>) :
    Flow<Duration> {
    override suspend fun collect(collector: FlowCollector<Duration>) {
        upstream.collect(Collector(collector))
    }

    private class Collector(private val collector: FlowCollector<Duration>) :
        FlowCollector<ClientConfigurationResponse> {
        override suspend fun emit(value: ClientConfigurationResponse) {
            // The seconds convert directly, so 3600 becomes one hour. An exception thrown
            // downstream propagates out of the upstream collection, since nothing here catches it.
            collector.emit(
                value.clipsTokenValidityLengthSeconds.toDuration(DurationUnit.SECONDS)
            )
        }
    }
}

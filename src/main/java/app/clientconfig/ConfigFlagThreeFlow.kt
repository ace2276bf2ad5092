/*
 * Exposes the enableSwipeableClips field of every configuration response as a
 * SwipeableClipsEnabled stream with no filtering, so identical consecutive values are emitted
 * again.
 */
package app.clientconfig

import app.clientconfig2.ClientConfigurationResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ConfigFlagThreeFlow(private val source: Flow<ClientConfigurationResponse>) : Flow<SwipeableClipsEnabled> {
    /**
     * Wraps the downstream collector instead of storing values, so nothing is cached between
     * collections.
     */
    override suspend fun collect(collector: FlowCollector<SwipeableClipsEnabled>) = source.collect(ConfigFlagThreeCollector(collector))

    private class ConfigFlagThreeCollector(private val collector: FlowCollector<SwipeableClipsEnabled>) : FlowCollector<ClientConfigurationResponse> {
        override suspend fun emit(value: ClientConfigurationResponse) = collector.emit(SwipeableClipsEnabled(value.enableSwipeableClips))
    }
}

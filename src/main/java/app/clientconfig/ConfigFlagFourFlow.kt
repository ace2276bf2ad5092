/*
 * Maps each configuration response to a RewardClipSharedEnabled value, one emission per response,
 * without buffering or skipping repeats.
 */
package app.clientconfig

import app.clientconfig2.ClientConfigurationResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ConfigFlagFourFlow(private val source: Flow<ClientConfigurationResponse>) : Flow<RewardClipSharedEnabled> {
    /**
     * Collecting is cold: every call subscribes to source afresh and runs in the caller's
     * coroutine.
     */
    override suspend fun collect(collector: FlowCollector<RewardClipSharedEnabled>) = source.collect(ConfigFlagFourCollector(collector))

    private class ConfigFlagFourCollector(private val collector: FlowCollector<RewardClipSharedEnabled>) : FlowCollector<ClientConfigurationResponse> {
        override suspend fun emit(value: ClientConfigurationResponse) = collector.emit(RewardClipSharedEnabled(value.enableRewardClipShared))
    }
}

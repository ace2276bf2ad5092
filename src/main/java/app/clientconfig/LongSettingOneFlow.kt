/*
 * Emits the raw minimumFilteringUnlockClipCount value of each configuration response as a plain
 * Long, without a wrapper type, once per response.
 */
package app.clientconfig

import app.clientconfig2.ClientConfigurationResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class LongSettingOneFlow(private val source: Flow<ClientConfigurationResponse>) : Flow<Long> {
    override suspend fun collect(collector: FlowCollector<Long>) = source.collect(LongSettingOneCollector(collector))

    private class LongSettingOneCollector(private val collector: FlowCollector<Long>) : FlowCollector<ClientConfigurationResponse> {
        // No range check here, so zero or negative values pass through unchanged.
        override suspend fun emit(value: ClientConfigurationResponse) = collector.emit(value.minimumFilteringUnlockClipCount)
    }
}

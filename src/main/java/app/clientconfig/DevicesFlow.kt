/*
 * Adapts a flow of configuration responses into a cold flow of LocalTranscodingUnsupportedDevices.
 * Each collect call collects upstream through DevicesFlowCollector.
 */
package app.clientconfig

import app.clientconfig2.ClientConfigurationResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class DevicesFlow(val upstream: Flow<ClientConfigurationResponse>) : Flow<LocalTranscodingUnsupportedDevices> {
    override suspend fun collect(collector: FlowCollector<LocalTranscodingUnsupportedDevices>) {
        upstream.collect(DevicesFlowCollector(collector))
    }
}

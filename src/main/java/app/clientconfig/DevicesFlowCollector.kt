/*
 * Wraps each response's localTranscodingUnsupportedDevices in LocalTranscodingUnsupportedDevices
 * and emits it, one value per response, with repeats passed through.
 */
package app.clientconfig

import app.clientconfig2.ClientConfigurationResponse
import kotlinx.coroutines.flow.FlowCollector

class DevicesFlowCollector(val downstream: FlowCollector<LocalTranscodingUnsupportedDevices>) :
    FlowCollector<ClientConfigurationResponse> {
    override suspend fun emit(value: ClientConfigurationResponse) {
        downstream.emit(LocalTranscodingUnsupportedDevices(value.localTranscodingUnsupportedDevices))
    }
}

package app.clientconfig

import app.clientconfig2.ClientConfigurationResponse
import cq.h_2

class DevicesFlowCollector(val downstream: h_2<LocalTranscodingUnsupportedDevices>) :
    h_2<ClientConfigurationResponse> {
    /**
     * Each response yields one wrapper around its localTranscodingUnsupportedDevices value, with
     * repeats passed through.
     */
    override suspend fun a(value: ClientConfigurationResponse) {
        downstream.a(LocalTranscodingUnsupportedDevices(value.localTranscodingUnsupportedDevices))
    }
}

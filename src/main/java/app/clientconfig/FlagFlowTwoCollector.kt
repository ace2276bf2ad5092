package app.clientconfig

import app.clientconfig2.ClientConfigurationResponse
import cq.h_2

class FlagFlowTwoCollector(val downstream: h_2<ClipBumperEnabled>) :
    h_2<ClientConfigurationResponse> {
    /**
     * Emits one ClipBumperEnabled per response, copied from enableClipBumper, with repeats passed
     * through.
     */
    override suspend fun a(value: ClientConfigurationResponse) {
        downstream.a(ClipBumperEnabled(value.enableClipBumper))
    }
}

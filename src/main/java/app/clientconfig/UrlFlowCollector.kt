package app.clientconfig

import app.clientconfig2.ClientConfigurationResponse
import cq.h_2

class UrlFlowCollector(val downstream: h_2<ClipBumperUrl>) :
    h_2<ClientConfigurationResponse> {
    /**
     * Emits one ClipBumperUrl per response, copied from clipBumperUrl, with repeats passed
     * through.
     */
    override suspend fun a(value: ClientConfigurationResponse) {
        downstream.a(ClipBumperUrl(value.clipBumperUrl))
    }
}

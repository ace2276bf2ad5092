package app.clientconfig

import app.clientconfig2.ClientConfigurationResponse
import cq.h_2

class SentryEnabledFlowCollector(val downstream: h_2<SentryEnabled>) :
    h_2<ClientConfigurationResponse> {
    /**
     * Emits one SentryEnabled per response, copied from enableSentry, with repeats passed through.
     */
    override suspend fun a(value: ClientConfigurationResponse) {

        downstream.a(SentryEnabled(value.enableSentry))
    }
}

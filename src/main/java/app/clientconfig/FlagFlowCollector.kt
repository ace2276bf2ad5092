package app.clientconfig

import app.clientconfig2.ClientConfigurationResponse
import cq.h_2

class FlagFlowCollector(val downstream: h_2<TranscodingEnabled>) :
    h_2<ClientConfigurationResponse> {
    /**
     * Emits one TranscodingEnabled per response, copied from enableClientTranscoding, with repeats
     * passed through.
     */
    override suspend fun a(value: ClientConfigurationResponse) {
        downstream.a(TranscodingEnabled(value.enableClientTranscoding))
    }
}

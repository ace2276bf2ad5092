package app.clientconfig

import app.clientconfig2.ClientConfigurationResponse
import kotlinx.coroutines.flow.FlowCollector

class FlagFlowCollector(val downstream: FlowCollector<ClientTranscodingEnabled>) :
    FlowCollector<ClientConfigurationResponse> {
    /**
     * Emits one ClientTranscodingEnabled per response, copied from enableClientTranscoding, with repeats
     * passed through.
     */
    override suspend fun emit(value: ClientConfigurationResponse) {
        downstream.emit(ClientTranscodingEnabled(value.enableClientTranscoding))
    }
}

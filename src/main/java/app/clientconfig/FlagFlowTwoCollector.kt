/*
 * Copies each response's enableClipBumper into a ClipBumperEnabled and emits it downstream, one
 * value per response, with repeats included.
 */
package app.clientconfig

import app.clientconfig2.ClientConfigurationResponse
import kotlinx.coroutines.flow.FlowCollector

class FlagFlowTwoCollector(val downstream: FlowCollector<ClipBumperEnabled>) :
    FlowCollector<ClientConfigurationResponse> {
    override suspend fun emit(value: ClientConfigurationResponse) {
        downstream.emit(ClipBumperEnabled(value.enableClipBumper))
    }
}

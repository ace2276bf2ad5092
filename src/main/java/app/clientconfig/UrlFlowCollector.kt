/*
 * Wraps each response's clipBumperUrl in ClipBumperUrl and emits it downstream, once per response
 * and in upstream order.
 */
package app.clientconfig

import app.clientconfig2.ClientConfigurationResponse
import kotlinx.coroutines.flow.FlowCollector

class UrlFlowCollector(val downstream: FlowCollector<ClipBumperUrl>) :
    FlowCollector<ClientConfigurationResponse> {
    override suspend fun emit(value: ClientConfigurationResponse) {
        downstream.emit(ClipBumperUrl(value.clipBumperUrl))
    }
}

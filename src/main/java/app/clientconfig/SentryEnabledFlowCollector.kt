/*
 * Turns each configuration response into SentryEnabled from its enableSentry field and suspends
 * until the downstream collector accepts it.
 */
package app.clientconfig

import app.clientconfig2.ClientConfigurationResponse
import kotlinx.coroutines.flow.FlowCollector

class SentryEnabledFlowCollector(val downstream: FlowCollector<SentryEnabled>) :
    FlowCollector<ClientConfigurationResponse> {
    override suspend fun emit(value: ClientConfigurationResponse) {

        downstream.emit(SentryEnabled(value.enableSentry))
    }
}

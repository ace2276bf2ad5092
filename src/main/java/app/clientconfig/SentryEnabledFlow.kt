/*
 * Cold flow: each collect subscribes to upstream and converts every response to SentryEnabled
 * through SentryEnabledFlowCollector.
 */
package app.clientconfig

import app.clientconfig2.ClientConfigurationResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SentryEnabledFlow(val upstream: Flow<ClientConfigurationResponse>) : Flow<SentryEnabled> {
    override suspend fun collect(collector: FlowCollector<SentryEnabled>) {
        upstream.collect(SentryEnabledFlowCollector(collector))
    }
}

/*
 * Cold flow of ClipBumperUrl, built on each collect by running upstream through UrlFlowCollector;
 * no state is kept between collections.
 */
package app.clientconfig

import app.clientconfig2.ClientConfigurationResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class UrlFlow (val upstream: Flow<ClientConfigurationResponse>) : Flow<ClipBumperUrl> {
    override suspend fun collect(collector: FlowCollector<ClipBumperUrl>) {
        upstream.collect(UrlFlowCollector(collector))
    }
}

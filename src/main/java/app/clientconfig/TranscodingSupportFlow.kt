/*
 * Converts each upstream client configuration response into a FirebaseEnabled built from its
 * enableFirebase flag.
 */
package app.clientconfig

import app.clientconfig2.ClientConfigurationResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class TranscodingSupportFlow(private val upstream: Flow<ClientConfigurationResponse>) : Flow<FirebaseEnabled> {

    override suspend fun collect(collector: FlowCollector<FirebaseEnabled>) {
        // Each collect starts a new upstream collection, and this flow keeps no state between
        // collections.
        upstream.collect(Collector(collector))
    }

    private class Collector(private val collector: FlowCollector<FirebaseEnabled>) : FlowCollector<ClientConfigurationResponse> {
        override suspend fun emit(value: ClientConfigurationResponse) {
            collector.emit(FirebaseEnabled(value.enableFirebase))
        }
    }
}

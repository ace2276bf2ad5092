/*
 * Emits a ContactSupportUrl for each configuration response, built from its contactSupportUrl
 * field with no validation or trimming of the string.
 */
package app.clientconfig

import app.clientconfig2.ClientConfigurationResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ContactSupportUrlFlow(private val source: Flow<ClientConfigurationResponse>) : Flow<ContactSupportUrl> {
    /**
     * Each collect call starts a new collection of source, and no value is shared between
     * collectors.
     */
    override suspend fun collect(collector: FlowCollector<ContactSupportUrl>) = source.collect(ContactSupportUrlCollector(collector))

    private class ContactSupportUrlCollector(private val collector: FlowCollector<ContactSupportUrl>) : FlowCollector<ClientConfigurationResponse> {
        override suspend fun emit(value: ClientConfigurationResponse) = collector.emit(ContactSupportUrl(value.contactSupportUrl))
    }
}

/*
 * Turns each configuration response into a FaqUrl holding its faqUrl string, one output per input,
 * in order.
 */
package app.clientconfig

import app.clientconfig2.ClientConfigurationResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class FaqUrlFlow(private val source: Flow<ClientConfigurationResponse>) : Flow<FaqUrl> {
    override suspend fun collect(collector: FlowCollector<FaqUrl>) = source.collect(FaqUrlCollector(collector))

    private class FaqUrlCollector(private val collector: FlowCollector<FaqUrl>) : FlowCollector<ClientConfigurationResponse> {
        // Suspends until the downstream collector has handled the value before source continues.
        override suspend fun emit(value: ClientConfigurationResponse) = collector.emit(FaqUrl(value.faqUrl))
    }
}

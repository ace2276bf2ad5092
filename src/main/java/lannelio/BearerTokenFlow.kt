/*
 * Adapts a flow of nullable bearer tokens into a flow of their token strings by wrapping each
 * downstream collector, emitting null wherever the upstream emits null.
 */
package lannelio

import app.auth.BearerToken
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class BearerTokenFlow(
    private val upstream: Flow<BearerToken?>
) : Flow<String?> {
    override suspend fun collect(
        collector: FlowCollector<String?>
    ) {
        upstream.collect(
            collector = BearerTokenCollector(
                collector = collector
            )
        )
    }

    private class BearerTokenCollector(
        private val collector: FlowCollector<String?>
    ) : FlowCollector<BearerToken?> {
        override suspend fun emit(
            value: BearerToken?
        ) {
            // Every upstream value is forwarded one-for-one, so nulls are passed on rather than
            // filtered out.
            collector.emit(value = value?.token)
        }
    }
}

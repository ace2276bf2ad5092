/*
 * A cold Flow that wraps each Boolean from upstream in an AccountAuthorizationState. Every collect
 * starts its own upstream collection through a private forwarding collector.
 */
package app.auth

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class AccountAuthorizationFlow(
    private val upstream: Flow<Boolean>
) : Flow<AccountAuthorizationState> {
    override suspend fun collect(collector: FlowCollector<AccountAuthorizationState>) {
        val forwardingCollector = AccountAuthorizationCollector(
            collector = collector
        )
        upstream.collect(forwardingCollector)
    }

    private class AccountAuthorizationCollector(
        private val collector: FlowCollector<AccountAuthorizationState>
    ) : FlowCollector<Boolean> {
        /**
         * Upstream's emit suspends until the downstream collector has finished handling each
         * wrapped state.
         */
        override suspend fun emit(value: Boolean) {
            collector.emit(
                value = AccountAuthorizationState(
                    isAuthorized = value
                )
            )
        }
    }
}

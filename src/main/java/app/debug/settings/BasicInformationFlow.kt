/*
 * Turns a flow of optional auth states into a flow of (account id, display name) pairs. Collecting
 * wraps the downstream collector in a private collector that converts each upstream value as it is
 * emitted, so nothing is kept between values.
 */
package app.debug.settings

import app.auth.AuthState2 as AuthState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class BasicInformationFlow(
    private val upstream: Flow<AuthState?>
) : Flow<Pair<String?,String?>> {
    override suspend fun collect(collector: FlowCollector<Pair<String?, String?>>) {
        upstream.collect(BasicInformationFlowCollector(collector))
    }

    private class BasicInformationFlowCollector(
        private val downstream: FlowCollector<Pair<String?, String?>>,
        ) : FlowCollector<AuthState?> {
        override suspend fun emit(value: AuthState?) {
            val authenticatedState = value as AuthState.Authenticated?
            val accountId = authenticatedState?.accountId
            val displayName = authenticatedState?.displayName

            // A null state gives Pair(null, null), which BasicInformationSectionBuilder shows as
            // Unauthenticated.
            downstream.emit(Pair(accountId, displayName))
        }
    }
}

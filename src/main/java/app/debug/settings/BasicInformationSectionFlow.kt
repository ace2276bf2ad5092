/*
 * Narrows a stream of auth states to the authenticated case, so each upstream state yields exactly
 * one downstream value, either the Authenticated instance or null.
 */
package app.debug.settings

import app.auth.AuthState2
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Maps each auth state to itself when Authenticated, otherwise to null
class BasicInformationSectionFlow(
    private val upstream: Flow<AuthState2>
) : Flow<AuthState2.Authenticated?> {
    override suspend fun collect(collector: FlowCollector<AuthState2.Authenticated?>) {
        upstream.collect(BasicInformationSectionCollector(collector))
    }

    private class BasicInformationSectionCollector(
        private val collector: FlowCollector<AuthState2.Authenticated?>
    ) : FlowCollector<AuthState2> {
        override suspend fun emit(value: AuthState2) {
            // The safe cast returns null instead of throwing for any non-Authenticated state.
            collector.emit(value as? AuthState2.Authenticated)
        }
    }
}

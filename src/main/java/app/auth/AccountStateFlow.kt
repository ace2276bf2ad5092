/*
 * Exposes an AuthState2 flow as an AuthState flow; each collect call collects the upstream through
 * a new AccountStateCollector.
 */
package app.auth

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class AccountStateFlow(
    private val upstream: Flow<AuthState2>,
) : Flow<AuthState> {
    override suspend fun collect(collector: FlowCollector<AuthState>) {
        upstream.collect(AccountStateCollector(collector))
    }
}

/*
 * Translates each AuthState2 value into the matching AuthState and forwards it to the wrapped
 * collector, wrapping the raw account id string in AccountId.
 */
package app.auth

import kotlinx.coroutines.flow.FlowCollector

class AccountStateCollector(
    private val collector: FlowCollector<AuthState>,
) : FlowCollector<AuthState2> {
    override suspend fun emit(value: AuthState2) {
        collector.emit(
            when (value) {
                is AuthState2.Unauthenticated -> AuthState.Unauthenticated
                is AuthState2.Authenticated -> AuthState.Authenticated(AccountId(value.accountId))
            },
        )
    }
}

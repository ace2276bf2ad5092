package app.auth

import app.clip2.ClipQueryProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel

sealed class SessionState {
    /**
     * Coroutines launched in this scope are cancelled immediately.
     */
    object Initializing : SessionState() {
        // Placeholder scope that is cancelled right after creation
        val cancelledScope = CoroutineScope(Dispatchers.Default).also { it.cancel() }
    }

    /**
     * Both scopes and the database belong to one account.
     */
    data class Authed(
        val accountId: AccountId,
        val preemptiveUserScope: CoroutineScope,
        val userScope: CoroutineScope,
        val fenrotixUserDatabase: ClipQueryProvider,
    ) : SessionState()

    /**
     * A signed-in account with its database. gateKnown is false until the app gates (app enabled,
     * force upgrade, EULA) have first been read for it.
     */
    data class LoggedIn(
        val authState: AuthState.Authenticated,
        val database: ClipQueryProvider,
        val gateKnown: Boolean,
    ) : SessionState()
}

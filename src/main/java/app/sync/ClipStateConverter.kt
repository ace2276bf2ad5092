package app.sync

import app.auth.SessionState
import app.clip2.ClipQueryProvider
import kotlinx.coroutines.CoroutineScope

/**
 * Turns one SessionState into the signed-in account's database in the scope that [toStateFlow]'s
 * mapper picks from the session. Any other state gives no value in the cancelled placeholder
 * scope, so that scoped work takes its unscoped path.
 */
object ClipStateConverter {
    @Suppress("UNCHECKED_CAST")
    fun toStateFlow(
        state: SessionState,
        scopeOf: (SessionState.Authed) -> CoroutineScope,
    ): ScopedValue<UserData<ClipQueryProvider>> = when (state) {
        is SessionState.Authed -> ScopedValue(scopeOf(state), UserData(state.accountId, state.fenrotixUserDatabase))
        else -> ScopedValue(SessionState.Initializing.cancelledScope, null) as ScopedValue<UserData<ClipQueryProvider>>
    }
}

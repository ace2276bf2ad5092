package feature

import app.auth.SessionState
import app.clip2.ClipQueryProvider
import app.sync.ScopedValue
import app.sync.UserData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * The signed-in user's database in the user scope, which starts once the app gates of the
 * session are known. Nothing is emitted before the first such session.
 */
class UserSessionFlow(
    appState: Flow<SessionState>,
) : Flow<ScopedValue<UserData<ClipQueryProvider>>> by sessionScopes(appState, { it.gateKnown })

/**
 * Gives each signed-in session that [inScope] accepts a scope of its own, holding the account
 * and its database. The scope lives while the session does: a new session, a sign-out or a
 * session that leaves [inScope] cancels it, and its value is then emitted once more with the
 * cancelled scope, so that scoped work falls back to its unscoped path.
 */
internal fun sessionScopes(
    appState: Flow<SessionState>,
    inScope: (SessionState.LoggedIn) -> Boolean,
): Flow<ScopedValue<UserData<ClipQueryProvider>>> = flow {
    var current: ScopedValue<UserData<ClipQueryProvider>>? = null
    appState.collect { state ->
        val session = (state as? SessionState.LoggedIn)?.takeIf(inScope)
        // The same database means the same session, whose scope carries on.
        if (session == null || current?.value?.data !== session.database) {
            current?.let { ended ->
                ended.coroutineScope.cancel()
                emit(ScopedValue(SessionState.Initializing.cancelledScope, ended.value))
            }
            current = session?.let {
                ScopedValue(
                    CoroutineScope(SupervisorJob() + Dispatchers.Default),
                    UserData(it.authState.accountId, it.database),
                )
            }
            current?.let { emit(it) }
        }
    }
}

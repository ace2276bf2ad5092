package feature

import app.auth.SessionState
import app.clip2.ClipQueryProvider
import app.norleria.ProviderStateFlow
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
) : Flow<ScopedValue<UserData<ClipQueryProvider>>> by ProviderStateFlow(sessionScopes(appState, { it.gateKnown }))

/**
 * Gives each signed-in session that [inScope] accepts a scope of its own, as a session holding the
 * account, its database and that scope (both as its preemptive and its user scope: the flows read
 * the one they stand for). The scope lives while the session does: a new session, a sign-out or a
 * session that leaves [inScope] cancels it, and the session is then emitted once more with the
 * cancelled scope, so that scoped work falls back to its unscoped path.
 */
internal fun sessionScopes(
    appState: Flow<SessionState>,
    inScope: (SessionState.LoggedIn) -> Boolean,
): Flow<SessionState.Authed> = flow {
    var current: SessionState.Authed? = null
    appState.collect { state ->
        val session = (state as? SessionState.LoggedIn)?.takeIf(inScope)
        // The same database means the same session, whose scope carries on.
        if (session == null || current?.fenrotixUserDatabase !== session.database) {
            current?.let { ended ->
                ended.userScope.cancel()
                // The app keeps these sessions in StateFlows, which drop a value equal to the one they hold: the
                // ended session goes out under a scope object of its own, on the same cancelled job.
                val endedScope = CoroutineScope(ended.userScope.coroutineContext)
                emit(ended.copy(preemptiveUserScope = endedScope, userScope = endedScope))
            }
            current = session?.let {
                val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
                SessionState.Authed(it.authState.accountId, scope, scope, it.database)
            }
            current?.let { emit(it) }
        }
    }
}

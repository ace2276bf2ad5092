package app.norleria

import app.auth.SessionState
import kotlinx.coroutines.CoroutineScope

/**
 * ScopedDataMapper is the object version of the function which is used to represent the scopeData.
 */
internal object ScopedDataMapper : (SessionState.Authed) -> CoroutineScope {
    /**
     * Only reads userScope from the active session; nothing else is consulted.
     */
    override operator fun invoke(authenticated: SessionState.Authed): CoroutineScope = authenticated.userScope
}

package app.norleria

import app.auth.SessionState
import kotlinx.coroutines.CoroutineScope

/**
 * Picks the account's scope from the session: the preemptive user scope, which starts as soon as
 * the account is signed in, before its app gates are known.
 */
internal object ProviderConfigMapper : (SessionState.Authed) -> CoroutineScope {
    override operator fun invoke(authenticated: SessionState.Authed): CoroutineScope = authenticated.preemptiveUserScope
}

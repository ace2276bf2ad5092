/*
 * Builds a SessionState.Authed from a scope and ClipQueriesImpl pair plus a user scope. The
 * account id comes from the state given at construction.
 */
package app.auth

import app.clip2.ClipQueriesImpl
import kotlinx.coroutines.CoroutineScope

/**
 * Only called on an authorized state.
 */
class MapToUiStateLambda(
  private val sourceState: AuthState,
) : suspend (Pair<CoroutineScope, ClipQueriesImpl>, CoroutineScope) -> SessionState.Authed {
  override suspend operator fun invoke(
    upstreamState: Pair<CoroutineScope, ClipQueriesImpl>,
    authState: CoroutineScope,
  ): SessionState.Authed {
    val (scope, clipQueries) = upstreamState
    // The cast throws ClassCastException if sourceState is not Authenticated.
    return SessionState.Authed(
      accountId = (sourceState as AuthState.Authenticated).accountId,
      appState = scope,
      userComponent = authState,
      clipQueries = clipQueries,
    )
  }
}

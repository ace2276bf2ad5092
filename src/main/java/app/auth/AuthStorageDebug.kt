/*
 * Wraps AuthStorageImpl and passes each AuthStorage member to it except stateFlow. That flow
 * merges the storage's authFlow with states emitted here, so debug code can push an altered state
 * to collectors.
 */
package app.auth

import app.common.debugDefault
import app.common.errorDefault
import app.common.logger
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.merge

class AuthStorageDebug(storage: AuthStorageImpl) : AuthStorage by storage {
  /**
   * With no replay or buffer, an emit here reaches only collectors active at that moment and is
   * dropped when there are none.
   */
  private val events = MutableSharedFlow<AuthState2>()

  override val stateFlow: Flow<AuthState2> = merge(
    storage.authFlow,
    events,
  )

  /**
   * For intentionally invalidating the current access token during debug.
   */
  suspend fun invalidateAccessToken() {
    debugDefault("Invalidating access token.")
    val state = stateFlow.first()
    // Only an Authenticated state is copied; any other state gives null and goes to the error
    // branch.
    val newAuthState = (state as? AuthState2.Authenticated)?.copy(
      accessToken = "invalidatedAccessToken",
    )
    if (newAuthState != null) {
      events.emit(newAuthState)
      debugDefault("Invalidated access token.")
    } else {
      logger.errorDefault(
        "Current auth flow value not authenticated. Cannot clear access Token",
      )
    }
  }
}

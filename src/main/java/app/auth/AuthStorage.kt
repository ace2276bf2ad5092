/*
 * Defines auth storage: clear it, save an account's tokens and expiry, and observe AuthState2 as a
 * flow.
 */
package app.auth

import kotlinx.coroutines.flow.Flow

interface AuthStorage {
  suspend fun clearStorage()
  suspend fun saveAuth(
    accountId: String,
    displayName: String?,
    accessToken: String,
    refreshToken: String,
    accessTokenExpiresAtMs: Long,
  )

  val stateFlow: Flow<AuthState2>

}

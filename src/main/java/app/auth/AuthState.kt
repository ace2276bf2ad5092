/*
 * Signed-in status: either no account, or an authenticated account with its id.
 */
package app.auth

sealed class AuthState {
    object Unauthenticated : AuthState()

    data class Authenticated(val accountId: AccountId) : AuthState()
}

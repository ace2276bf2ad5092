/*
 * Authentication progress: idle, pending, or holding a BearerToken in Tokens.
 */
package app.auth


sealed class AuthAction {
    object Idle : AuthAction()
    object Pending : AuthAction()
    data class Tokens(val tokens: BearerToken) : AuthAction()
}

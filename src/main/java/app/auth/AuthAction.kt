package app.auth

import app.token.AuthTokens

/**
 * Idle and Pending are singletons; only Tokens carries data, compared by value.
 */
sealed class AuthAction {
    object Idle : AuthAction()
    object Pending : AuthAction()
    data class Tokens(val tokens: AuthTokens) : AuthAction()
}

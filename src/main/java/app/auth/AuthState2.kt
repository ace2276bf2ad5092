package app.auth

/**
 * The stored sign-in: the account and its tokens, or none.
 */
sealed class AuthState2 {
    object Unauthenticated : AuthState2()

    data class Authenticated(
        val accountId: String,
        val displayName: String,
        val accessToken: String,
        val refreshToken: String,
        val expiresAtMillis: Long,
    ) : AuthState2()
}

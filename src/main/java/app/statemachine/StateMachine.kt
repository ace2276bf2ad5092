package app.statemachine

import app.auth.BearerRefreshCoroutine
import app.auth.LoadTokensCoroutine
import io.ktor.client.plugins.auth.providers.BearerAuthProvider
import io.ktor.client.plugins.auth.providers.BearerTokens

/**
 * Runs the auth background work for the bearer plugin: loading the stored tokens and refreshing
 * them, one at a time, through the two coroutines. tokenHolder caches the loaded tokens until
 * clearToken.
 */
class StateMachine internal constructor(
    bearerRefreshCoroutine: BearerRefreshCoroutine,
    loadTokensCoroutine: LoadTokensCoroutine,
) {
    val tokenHolder = BearerAuthProvider(
        refreshTokens = { bearerRefreshCoroutine()?.let { BearerTokens(it.accessToken, it.refreshToken) } },
        loadTokens = { loadTokensCoroutine()?.let { BearerTokens(it.accessToken, it.refreshToken) } },
        realm = null,
    )
}

package app.auth

import app.common.debug
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest

/**
 * Refreshes the signed-in account's tokens before they expire, for as long as it runs: it waits
 * until [LEAD_MILLIS] before the stored expiry (half the time left, for a token that lasts less than
 * twice that), refreshes through [tokenHandler] and, on success,
 * tells [onRefreshed] why, so the authenticated client drops its cached token. The refresh stores
 * the new tokens, whose expiry the wait then follows; a failed refresh is left to the next run.
 */
class RunAutoRefreshContinuation(
    private val refresher: AutoAuthTokenRefresher,
    private val onRefreshed: suspend (String) -> Unit,
    private val tokenHandler: RefreshTokenHandler,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        refresher.authStates.collectLatest { state ->
            if (state !is AuthState2.Authenticated) return@collectLatest
            val left = state.expiresAtMillis - System.currentTimeMillis()
            delay(left - minOf(LEAD_MILLIS, left / 2))
            val result = tokenHandler.tokenRefresh()
            if (result is AccountAuthResult.Success) {
                onRefreshed("the access token was refreshed before it expired")
            } else {
                debug("Auth_AutoRefresh", "Automatic token refresh failed", "result" to result)
            }
        }
    }

    private companion object {
        /** How long before the expiry the tokens are refreshed. */
        const val LEAD_MILLIS = 60_000L
    }
}

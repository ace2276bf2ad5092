/*
 * Refreshes the tokens at most once per reset window. The first caller that finds the state Idle
 * contacts the auth service and caches the outcome in ServiceLocator, and callers queued on the
 * same mutex then reuse that outcome. A launched ClearTokenCacheWorker later returns the state to
 * Idle.
 */
package app.auth

import app.common.debug
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Refreshes both tokens from the auth service
 */
internal class RefreshTokensWorker(
    private val mutex: Mutex,
    private val tag: String,
    private val tokenService: RefreshTokenHandler,
    private val scope: CoroutineScope,
) {
    suspend operator fun invoke(): BearerToken? {
        var newTokens: BearerToken?

        mutex.withLock {
            newTokens = when (val cachedToken = ServiceLocator.bearerTokenProvider) {
                is AuthAction.Idle -> {
                    debug(tag, "Refreshing token with auth service")

                    val refreshResult = when (val response = tokenService.tokenRefresh()) {
                        is AccountAuthResult.Success -> {
                            val authResponse = response.authResponse
                            val refreshedTokens = BearerToken(
                                accessToken = authResponse.accessToken,
                                refreshToken = authResponse.refreshToken,
                            )
                            // Example: two requests fail authorization at the same time. The first
                            // refreshes here, and the second waits on the mutex, then takes the
                            // Tokens branch and gets this same pair.
                            ServiceLocator.bearerTokenProvider = AuthAction.Tokens(refreshedTokens)
                            debug(tag, "Cached newly refreshed tokens")
                            refreshedTokens
                        }

                        is AccountAuthResult.Failure -> {
                            debug(tag, "Error refreshing tokens", "error" to response.error)
                            // Recording Pending makes concurrent refreshes fail fast instead of
                            // calling the auth service again.
                            ServiceLocator.bearerTokenProvider = AuthAction.Pending
                            null
                        }
                    }

                    // The cached result is reset shortly afterwards so later refreshes reach the auth service again
                    scope.launch {
                        // The reset is launched rather than awaited because it locks the same
                        // non-reentrant mutex that this block still holds.
                        ClearTokenCacheWorker(mutex, tag)()
                    }
                    refreshResult
                }

                is AuthAction.Pending -> {
                    debug(tag, "Fast failing Refreshing Token due to prior error")
                    null
                }

                is AuthAction.Tokens -> {
                    debug(tag, "Using cached tokens for refresh")
                    cachedToken.tokens
                }
            }

            debug(tag, "refreshTokens complete")
        }

        return newTokens
    }
}

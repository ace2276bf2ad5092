/*
 * Resolves the current tokens from the shared ServiceLocator state while holding the mutex, so a
 * load cannot overlap a refresh or a cache reset.
 */
package app.auth

import app.common.debug
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withTimeoutOrNull

/**
 * Loads both tokens either from the caches or from the [tokensFlow]
 */
internal class LoadTokensWorker(
    private val mutex: Mutex,
    private val tokensFlow: Flow<BearerToken>,
    private val tag: String,
) {
    suspend operator fun invoke() = run {
        var cachedTokens: BearerToken?

        mutex.withLock {
            cachedTokens = when (val bearerTokenProvider = ServiceLocator.bearerTokenProvider) {
                is AuthAction.Idle -> {
                    // When the state is Idle, this waits for the first emission of tokensFlow and
                    // gives null if tokenTimeout passes first. The result is not written to the
                    // cache, and the lock stays held throughout the wait.
                    withTimeoutOrNull(tokenTimeout) {
                        FirstTokenWaiter(
                            tokensFlow = tokensFlow,
                        )()
                    }
                }

                is AuthAction.Pending -> {
                    // Pending means the last refresh failed, so null is returned until the state
                    // is reset to Idle.
                    null
                }

                is AuthAction.Tokens -> {
                    bearerTokenProvider.tokens
                }
            }

            debug(tag, "loadTokens complete")
        }

        cachedTokens
    }
}

/*
 * Returns the shared token state to Idle after 500 ms, so the next load or refresh stops reusing
 * the cached result.
 */
package app.auth

import app.common.debug
import kotlinx.coroutines.delay
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Resets the cached token state after a short delay
 */
internal class ClearTokenCacheWorker(
    private val mutex: Mutex,
    private val tag: String,
) {
    suspend operator fun invoke() {
        // The wait happens before locking, so other callers are not blocked during it.
        delay(500)

        mutex.withLock {
            ServiceLocator.bearerTokenProvider = AuthAction.Idle
            debug(tag, "Cleared bearer token local cache")
        }
    }
}

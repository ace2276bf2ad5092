/*
 * Runs a token refresh on the given coroutine context by building a new RefreshTokensWorker for
 * each call. All workers built with the same mutex and scope take turns on that mutex and share
 * the cached state in ServiceLocator.
 */
package app.auth

import app.common.debug
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext

/**
 * Refreshes both tokens from the auth service
 */
internal class BearerRefreshCoroutine(
    private val tag: String,
    private val context: CoroutineContext,
    private val mutex: Mutex,
    private val bearerCache: RefreshTokenHandler,
    private val scope: CoroutineScope,
) {
    suspend operator fun invoke() = run {
        debug(tag, "refreshTokens called")
        withContext(context) {
            RefreshTokensWorker(
                mutex = mutex,
                tag = tag,
                tokenService = bearerCache,
                scope = scope,
            )()
        }
    }
}

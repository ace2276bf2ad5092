/*
 * Switches to the given coroutine context and runs a new LoadTokensWorker, returning its tokens or
 * null. The worker's mutex, not the context switch, is what orders this call against refreshes and
 * cache resets.
 */
package app.auth

import app.common.debug
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext

/**
 * Loads both tokens either from the caches or from the [tokensFlow]
 */
internal class LoadTokensCoroutine(
    private val tag: String,
    private val context: CoroutineContext,
    private val mutex: Mutex,
    private val tokensFlow: Flow<BearerToken>,
) {
    suspend operator fun invoke() = run {
        debug(tag, "loadTokens called")
        withContext(context) {
            LoadTokensWorker(
                mutex = mutex,
                tokensFlow = tokensFlow,
                tag = tag,
            )()
        }
    }
}

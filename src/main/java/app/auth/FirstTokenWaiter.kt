package app.auth

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first

/**
 * Waits for the first tokens emitted by [tokensFlow]
 */
internal class FirstTokenWaiter(
    private val tokensFlow: Flow<BearerToken>,
) {
    suspend operator fun invoke(): BearerToken = run {
        // Suspends until the first emission. Throws NoSuchElementException if the flow completes
        // empty.
        tokensFlow.first()
    }
}

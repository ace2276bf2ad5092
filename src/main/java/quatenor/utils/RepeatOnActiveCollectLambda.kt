package quatenor.utils

import kotlinx.coroutines.CoroutineScope

// Runs the block with the data of the active state
internal class RepeatOnActiveCollectLambda<T>(
    private val block: suspend (CoroutineScope, T) -> Unit,
    private val flow: ActiveState.Active<T>
) {
    /**
     * Calls the block once with the held data and does not loop.
     */
    suspend operator fun invoke(scope: CoroutineScope) {
        block.invoke(scope, flow.data)
    }
}

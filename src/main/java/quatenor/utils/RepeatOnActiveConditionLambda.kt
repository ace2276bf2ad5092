package quatenor.utils

import kotlinx.coroutines.CoroutineScope
import scopes.runCoroutine

internal class RepeatOnActiveConditionLambda<T>(
    private val block: suspend (CoroutineScope, T) -> Unit,
    private val flow: ActiveState.Active<T>
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        runCoroutine {
            // The block gets the scope that runCoroutine supplies as its receiver.
            RepeatOnActiveCollectLambda<T>(
                block,
                flow
            ).invoke(this)
        }
    }
}

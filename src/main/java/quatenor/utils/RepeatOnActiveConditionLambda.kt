package quatenor.utils

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

internal class RepeatOnActiveConditionLambda<T>(
    private val block: suspend (CoroutineScope, T) -> Unit,
    private val flow: ActiveState.Active<T>
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        coroutineScope {
            // The block gets the scope that coroutineScope supplies as its receiver.
            RepeatOnActiveCollectLambda<T>(
                block,
                flow
            ).invoke(this)
        }
    }
}

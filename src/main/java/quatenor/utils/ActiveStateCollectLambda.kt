/*
 * Feeds a flow of active or inactive states, passed through flattenLatest, into an
 * ActiveValueCollector that launches the block in the given scope.
 */
package quatenor.utils

import flows.flattenLatest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlin.jvm.internal.Ref

internal class ActiveStateCollectLambda<T>(
    private val flowHolder: Flow<ActiveState<T>>,
    private val lastJob: Ref.ObjectRef<Job?>,
    private val block: suspend (CoroutineScope, T) -> Unit
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        var lastJob1 = lastJob
        var isActive = false
        var lastValue: T? = null
        // The collector gets copies of isActive and lastValue, so these locals stay unchanged
        // while it runs.
        flowHolder.flattenLatest().collect(
            ActiveValueCollector(
                isActive,
                lastValue,
                lastJob1,
                scope,
                block
            )
        )
    }
}

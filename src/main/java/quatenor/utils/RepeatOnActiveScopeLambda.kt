/*
 * Runs the block for each active state of a flow until the caller is cancelled: collection is
 * launched in the given scope while the calling coroutine waits suspended, and on exit the last
 * block job is cancelled.
 */
package quatenor.utils

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.jvm.internal.Ref

internal class RepeatOnActiveScopeLambda<T>(
    private val flowHolder: Flow<ActiveState<T>>,
    private val block: suspend (CoroutineScope, T) -> Unit
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // Shared with the collector, which stores each launched block job here so the finally step
        // can reach it.
        val lastJob = Ref.ObjectRef<Job?>()
        try {
            // Never resumed: suspends until cancelled, then the last started job is cancelled
            suspendCancellableCoroutine<Unit> {
                scope.launch {
                    ActiveStateCollectLambda(
                        flowHolder,
                        lastJob,
                        block
                    ).invoke(this)
                }
            }
        } finally {
            lastJob.element?.cancel()
        }
    }
}

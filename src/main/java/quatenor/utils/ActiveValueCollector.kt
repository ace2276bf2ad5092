/*
 * Keeps at most one block job from this collector running: activation or new data cancels the job
 * in the shared reference and launches another, and an inactive state cancels and clears it.
 */
package quatenor.utils

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

// This will not suspend
internal class ActiveValueCollector<T>(
    private var isActive: Boolean,
    private var lastValue: T?,
    private val lastJob: Ref.ObjectRef<Job?>,
    private val scope: CoroutineScope,
    private val block: suspend (CoroutineScope, T) -> Unit
) : FlowCollector<ActiveState<T>> {
    override suspend fun emit(value: ActiveState<T>) {
        // Active(5) twice keeps one job, Active(6) restarts it, and Inactive followed by Active(5)
        // also restarts it.
        when (value) {
            is ActiveState.Active -> {
                // Restart the block only when the state becomes active or its data changes
                if (!isActive || (value.data != lastValue)) {
                    // Cancelling first stops the old block from running alongside the new one.
                    lastJob.element?.cancel()
                    isActive = true
                    lastValue = value.data
                    lastJob.element = scope.launch { RepeatOnActiveConditionLambda(block, value).invoke(this) }
                }
            }
            else -> {
                isActive = false
                lastValue = null
                lastJob.element?.cancel()
                lastJob.element = null
            }
        }
    }
}

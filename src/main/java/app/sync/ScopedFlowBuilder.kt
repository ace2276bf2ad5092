package app.sync

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.isActive

/**
 * Picks the flow to emit for each [ScopedValue]:
 * - If the scope of the [ScopedValue] is active and its value is non-null,
 *   the values produced by [transform] for that value are emitted.
 * - Otherwise, everything from [sourceFlow] is emitted.
 *
 * @property transform Emits the values for a non-null [T].
 * @property sourceFlow The fallback flow used when the scope is inactive or the value is null.
 */
class ScopedFlowBuilder<T, R>(
    private val transform: suspend FlowCollector<R>.(T) -> Unit,
    private val sourceFlow: Flow<R>,
) : suspend (FlowCollector<R>, ScopedValue<T>) -> Unit {

    /**
     * Scope activity is read once per ScopedValue, before anything is emitted. A scope cancelled
     * later does not switch an already chosen flow to sourceFlow.
     */
    override suspend fun invoke(flowCollector: FlowCollector<R>, scopedValue: ScopedValue<T>) {
        val scope = scopedValue.coroutineScope
        val value = scopedValue.value
        // A null value falls back to sourceFlow even in an active scope, so transform is never
        // called with null.
        val selectedFlow: Flow<R> = if (scope.isActive && value != null) {
            flow(ScopedFlowCollector<T, R>(value, transform))
        } else {
            sourceFlow
        }
        // Suspends until the chosen flow completes.
        flowCollector.emitAll(selectedFlow)
    }
}

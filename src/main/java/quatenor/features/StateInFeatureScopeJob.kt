package quatenor.features

import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * This job collects a flow and feeds it into a [MutableStateFlow].
 * When the job ends, the [MutableStateFlow] is set back to the initial value.
 */
class StateInFeatureScopeJob(
    private val upstream: Flow<Any?>,
    private val mutableState: MutableStateFlow<Any?>,
    private val initialValue: Any?,
) {
    suspend fun run() {
        try {
            this@StateInFeatureScopeJob.upstream.collect(StateInCollector(this@StateInFeatureScopeJob.mutableState))
            // When upstream completes, its last value stays in place until the scope is cancelled.
            awaitCancellation()
        } catch (cancel: Throwable) {
            // Runs on cancellation and on upstream failure, and the rethrow below keeps
            // cancellation propagating.
            this.mutableState.value = this.initialValue
            throw cancel
        }
    }

    private class StateInCollector(
        private val mutableState: MutableStateFlow<Any?>,
    ) : FlowCollector<Any?> {
        override suspend fun emit(value: Any?) {
            this.mutableState.emit(value)
        }
    }
}

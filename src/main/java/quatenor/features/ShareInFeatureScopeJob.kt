package quatenor.features

import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * This job collects a flow and feeds it into a [MutableSharedFlow].
 * When the job ends, the replay cache of the [MutableSharedFlow] is reset.
 */
class ShareInFeatureScopeJob(
    private val upstream: Flow<Any?>,
    private val mutableFlow: MutableSharedFlow<Any?>,
) {
    suspend fun run() {
        try {
            upstream.collect(ShareInCollector(mutableFlow))
            // When upstream finishes normally, the replayed values stay until the scope is
            // cancelled.
            awaitCancellation()
        } catch (cancel: Throwable) {
            this.mutableFlow.resetReplayCache()
            throw cancel
        }
    }

    private class ShareInCollector(
        private val mutableFlow: MutableSharedFlow<Any?>,
    ) : FlowCollector<Any?> {
        override suspend fun emit(value: Any?) {
            this.mutableFlow.emit(value)
        }
    }
}

/*
 * Maps each transcoding-support value from upstream to a Boolean. It emits true only for the
 * Enabled case and false for every other case, one flag per upstream value.
 */
package lorledex

import app.transcode.TranscodingSupport
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

private class StateFlagFlow(
    private val upstream: Flow<TranscodingSupport>
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(StateFlagMapper(collector))
    }

    private class StateFlagMapper(private val downstream: FlowCollector<Boolean>) : FlowCollector<TranscodingSupport> {
        override suspend fun emit(value: TranscodingSupport) {
            val isReady = value is TranscodingSupport.Enabled
            downstream.emit(isReady)
        }
    }
}

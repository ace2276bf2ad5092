/*
 * Maps each upstream model to a Boolean, emitting true only when the model is non-null and flagged
 * as a tutorial video, so null gives false.
 */
package lorledex

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

private class ContentFlagFlow(private val upstream: Flow<LorleDexModel?>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(FlagMapper(collector))
    }

    private class FlagMapper(private val downstream: FlowCollector<Boolean>) : FlowCollector<LorleDexModel?> {

        override suspend fun emit(value: LorleDexModel?) {
            val signal = (value?.isTutorialVideo ?: false)

            downstream.emit(signal)
        }
    }

}

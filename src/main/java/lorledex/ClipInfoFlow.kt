/*
 * Maps each model emitted by the source state flow to a pair of video size and clip duration, or
 * to null when the model or its view is null. The collect method wraps the downstream collector in
 * a private collector. That collector converts each value and forwards it at once, so nothing is
 * buffered between source and downstream.
 */
package lorledex

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow

class ClipInfoFlow(
    source: StateFlow<LorleDexModel?>
) : Flow<Pair<VideoSize, ClipDuration>?> {
    /**
     * Held only as a plain Flow, but collection still follows the values of the StateFlow that was
     * passed in.
     */
    private val source: Flow<LorleDexModel?> = source

    override suspend fun collect(collector: FlowCollector<Pair<VideoSize, ClipDuration>?>) {
        source.collect(ClipInfoCollector(collector))
    }

    private class ClipInfoCollector(
        private val downstream: FlowCollector<Pair<VideoSize, ClipDuration>?>
    ) : FlowCollector<LorleDexModel?> {
        override suspend fun emit(value: LorleDexModel?) {
            downstream.emit(
                value = value?.lorleDexView?.let {
                    // A missing width or height becomes 0. Duration is edit end minus edit start
                    // when both are set, e.g. 9000 - 2000 = 7000 ms. If either is null, it falls
                    // back to durationMilliseconds.
                    Pair(
                        VideoSize(
                            width = it.downloadDimensionsWidth?.toInt() ?: 0,
                            height = it.downloadDimensionsHeight?.toInt() ?: 0,
                        ),
                        ClipDuration(
                            value = it.editEndTimeMilliseconds?.let { end ->
                                it.editStartTimeMilliseconds?.let { start ->
                                    end - start
                                }
                            } ?: it.durationMilliseconds,
                        )
                    )
                }
            )
        }
    }
}

/*
 * Maps each upstream model to its swipeable clip list and emits null for a null model. Collection
 * never completes by itself, because collecting a StateFlow never ends.
 */
package lorledex

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow

class LorleDexViewStateFlow(
    private val upstream: StateFlow<LorleDexModel?>,
) : Flow<List<SwipeableClip>?> {

    override suspend fun collect(collector: FlowCollector<List<SwipeableClip>?>) {
        upstream.collect { model ->
            val swipeableClips = model?.swipeableClips
            collector.emit(swipeableClips)
        }
    }
}

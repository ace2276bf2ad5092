package lorledex

import app.clip2.LorleDexView
import kotlinx.coroutines.flow.FlowCollector

/**
 * A FlowCollector decorator that pairs each emitted LorleDexView with a pre-captured list of items.
 */
class ClipItemsMapFlow<T>(
    private val upstream: FlowCollector<Pair<LorleDexView, List<T>>>,
    private val items: List<T>
) : FlowCollector<LorleDexView> {

    /**
     * Each view is paired with the same list given at construction; emit suspends until upstream
     * takes the pair.
     */
    override suspend fun emit(value: LorleDexView) {
        // Pair the emitted view with the captured items
        val pair = Pair(value, items)
        upstream.emit(pair)
    }
}

/*
 * Turns each filtered clip list into swipeable clips, with one entry per clip in the same order.
 */
package lorledex

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import unnamed.appendToken

internal class MappedClipsFlow(private val upstream: FilteredClipsFlow) :
    Flow<List<SwipeableClip>> {
    override suspend fun collect(collector: FlowCollector<List<SwipeableClip>>) {
        upstream.collect { items ->
            val mappedItems: List<SwipeableClip> = items.map {
                SwipeableClip(
                    it.clipId,
                    it.originClipId,
                    it.accountId,
                    it.clipType,
                    it.thumbnailRawUrl.appendToken(it.thumbnailJwt)
                )
            }
            collector.emit(mappedItems)
        }
    }
}

package lorledex

import app.norleria.Size
import app.clip2.StickerModel
import app.sharetarget.ShareTarget
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Collects [upstreamFlow] into [collector] through a [StickerOverlayCollector]
 * built from the latest stickers and size.
 */
class FlatMapLatestCollector(
    private val collector: FlowCollector<Any?>,
    private val transformedSharedFlow: Pair<List<StickerModel>, Size>,
    private val upstreamFlow: MutableStateFlow<*>,
    private val shareTarget: ShareTarget,
) {

    /**
     * Stickers and size are fixed when this is constructed. Collecting a StateFlow never
     * completes, so run returns only when cancelled.
     */
    suspend fun run() {
        val (stickers, size) = transformedSharedFlow
        upstreamFlow.collect(StickerOverlayCollector(collector, stickers, size, shareTarget))
    }
}

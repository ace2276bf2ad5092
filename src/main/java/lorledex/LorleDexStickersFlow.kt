/*
 * Builds the stream of LorleDex content paired with its stickers and emits it into the caller's
 * collector until cancelled. The content query becomes a StateFlow inside a local coroutine scope.
 * Through flatMapLatest, the sticker toggle flow decides whether stickers are looked up at all.
 * When stickers are enabled, each distinct clip id starts a sticker query, and every later content
 * update is paired with the latest sticker list. When they are disabled, content is paired with an
 * empty list.
 */
package lorledex

import app.clip2.LorleDexView
import app.clip2.ClipStickerView
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import app.transcode.TranscodingSupport

internal class LorleDexStickersFlow(
    private val popupRepository: VaultModel,
    private val query: String,
    private val filter: TranscodingSupport,
    private val stickerCollector: LorleDexDataSourceImpl
) {
    @OptIn(ExperimentalCoroutinesApi::class)
    suspend operator fun invoke(
        collector: FlowCollector<Pair<LorleDexView?, List<ClipStickerView>>>
    ) {
        coroutineScope {
            // The boolean argument is true only when transcoding support is Disabled.
            val observeClipList = popupRepository.getClipThumbnailQueries().getLorleDexView(
                query,
                filter is TranscodingSupport.Disabled,
            )
            // Shared so the clip is observed once for the sticker lookup and for the emitted pairs
            val lorleDexContentFlow = observeClipList.stateIn(this)

            collector.emitAll(
                stickerCollector.enableStickersFlow.flatMapLatest { config ->
                    if (config.isEnabled) {
                        // distinctUntilChanged stops content updates that keep the same clip id
                        // from restarting the sticker query.
                        lorleDexContentFlow
                            .map { it?.clipId }
                            .distinctUntilChanged()
                            .flatMapLatest { clipId ->
                                if (clipId != null) {
                                    popupRepository.getClipUploadQueries().getStickerViewsForClip(clipId)
                                } else {
                                    // With no clip there are no stickers, but an empty list still
                                    // lets content reach the pairing stage.
                                    flowOf(emptyList())
                                }
                            }
                            .flatMapLatest { stickers ->
                                lorleDexContentFlow.map { Pair(it, stickers) }
                            }
                    } else {
                        lorleDexContentFlow.map { Pair(it, emptyList<ClipStickerView>()) }
                    }
                }
            )
        }
    }
}

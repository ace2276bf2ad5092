/*
 * Maps each model and view pair from the source flow into a sticker list and a video size. When
 * pending clip edits are supplied, their stickers become new ClipStickerView entries tied to the
 * view's clip id. Otherwise the model's saved clipStickers are used. Collecting this flow collects
 * the source flow directly, once per collector.
 */
package lorledex

import app.clip2.LorleDexView
import app.clip2.ClipStickerView
import app.norleria.Size
import sticker.StickerType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PreviewPlayerFlow2(
    private val sourceFlow: Flow<Pair<LorleDexModel, LorleDexView>>,
    private val clipData: ClipEditInfo?
) : Flow<Pair<List<ClipStickerView>, Size>> {
    override suspend fun collect(collector: FlowCollector<Pair<List<ClipStickerView>, Size>>) {
        sourceFlow.collect(
            object : FlowCollector<Pair<LorleDexModel, LorleDexView>> {
                // Pending-edit stickers are rebuilt on each emission with newly generated ids.
                // List index becomes z, so the first sticker gets 0 and the second gets 1, and
                // every type is Common.
                override suspend fun emit(
                    value: Pair<LorleDexModel, LorleDexView>
                ) {
                    // A missing download width or height falls back to 0f, so a view without
                    // either yields Size(0f, 0f).
                    collector.emit(
                        Pair(
                            clipData?.stickers?.mapIndexed { index, data ->
                                ClipStickerView(
                                    id = generateUniqueId(),
                                    clipContentId = value.second.clipId,
                                    imageId = data.stickerId,
                                    width = data.width,
                                    height = data.height,
                                    x = data.x,
                                    y = data.y,
                                    z = index,
                                    rotationDegrees = data.rotationDegrees,
                                    startTimeMilliseconds = data.startTimeMilliseconds,
                                    endTimeMilliseconds = data.endTimeMilliseconds,
                                    stickerType = StickerType.Common,
                                    imageUrl = data.imageUrl
                                )
                            } ?: value.first.clipStickers,
                            Size(
                                width = value.second.downloadDimensionsWidth?.toFloat() ?: 0f,
                                height = value.second.downloadDimensionsHeight?.toFloat() ?: 0f
                            )
                        )
                    )
                }
            }
        )
    }
}

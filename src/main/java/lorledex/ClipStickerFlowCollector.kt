/*
 * Turns each upstream value into a NonEditableStickers overlay for the content player. The value
 * is used as the video size: the stored stickers are scaled against it, and a video rect is
 * computed from it plus the time range's width and height. The overlay is emitted downstream, or
 * null when no rect results.
 */
package lorledex

import app.clip2.ClipStickerView
import app.contentplayer.ContentPlayer
import app.norleria.Size
import app.sharetarget.ShareTarget
import kotlinx.coroutines.flow.FlowCollector

class ClipStickerFlowCollector<T>(
    private val downstream: FlowCollector<ContentPlayer.State.Overlay.Stickers.NonEditableStickers?>,
    private val stickers: List<ClipStickerView>,
    private val timeRange: Size,
    private val timeline: ShareTarget
) : FlowCollector<T> {
    /**
     * Every emitted value must be a Size, since the cast below throws ClassCastException for any
     * other type.
     */
    override suspend fun emit(value: T) {
        val scaledStickers = scaleClips(
            infos = stickers,
            range = timeRange,
            size = value as Size,
            shareTarget = timeline
        )

        val rect = calculateScaledVideoRect(
            videoSize = value,
            width = timeRange.width.toLong(),
            height = timeRange.height.toLong(),
            shareTarget = timeline
        )
        // A missing video rect is passed on as null.
        downstream.emit(
            rect?.let {
                ContentPlayer.State.Overlay.Stickers.NonEditableStickers(
                    clips = scaledStickers,
                    rect = it
                )
            }
        )
    }
}

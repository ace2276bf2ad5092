/*
 * Adds a newly picked sticker to the edit state, sized relative to the video and placed at the
 * drop point or at a default spot. It reads the video's dimensions, the current display size and
 * the scale mode, and maps the drop point into video coordinates. It then replaces the edit state
 * with a copy that holds the extra sticker.
 */
package lorledex

import kotlinx.coroutines.flow.MutableStateFlow
import kotlin.math.max
import kotlin.math.min
import media.ClipVideo
import app.clip2.StickerModel
import app.norleria.Position
import app.norleria.Size
import app.sharetarget.ShareTarget as ScaleMode
import app.clip.PositionInScaledVideoRect as StickerDrop
import app.common.Logger

class EditInfoUpdater(
    private val video: ClipVideo,
    private val sizeState: MutableStateFlow<Size?>,
    private val scaleModeState: MutableStateFlow<ScaleMode>,
    private val editState: MutableStateFlow<ClipEditInfo>
) : suspend (Pair<StickerModel, StickerDrop?>) -> Unit {
    /**
     * Thêm sticker mới vào edit info, đặt tại vị trí thả nếu nằm trong video
     */
    override suspend fun invoke(state: Pair<StickerModel, StickerDrop?>) {
        val sticker = state.first
        val drop = state.second
        val dropPosition = drop?.position
        val width = video.width
        val height = video.height
        if (width != null && height != null) {
            val stickerWidth = sticker.imageWidth.toFloat()
            val stickerHeight = sticker.imageHeight.toFloat()
            val minSide = min(stickerWidth, stickerHeight)
            // Scales the sticker so its shorter side is 10% of the video's longer side. For
            // example, a 1920x1080 video and a 200x100 sticker give scale 1.92 and a size of
            // 384x192.
            val scale = max(width, height) * 0.1f / minSide
            val scaledWidth = stickerWidth * scale
            val scaledHeight = stickerHeight * scale
            val size = sizeState.value
            // Used when there is no drop point or no display size: horizontally centred and 30%
            // down the frame.
            var position = Position(width * 0.5f, height * 0.3f)
            if (size != null && dropPosition != null) {
                val videoSize = Size(width, height)
                // If no display rect can be computed, no sticker is added.
                val videoDisplayRect = VideoScaling.calculateScaledVideoRect(size, width.toLong(), height.toLong(), scaleModeState.value) ?: return
                if (!videoDisplayRect.contains(dropPosition)) {
                    Logger.warn(
                        "Sticker",
                        "Sticker dropped outside of allowable video bounds.",
                        "position" to dropPosition
                    )
                    return
                }
                position = VideoScaling.scaleStickerPosition(dropPosition, videoDisplayRect, videoSize)
            }
            val info = editState.value
            // Each new sticker gets two fresh ids and no rotation, and runs from 0 ms to the
            // video's duration.
            editState.value = info.copy(
                stickers = info.stickers + ClipEditInfo.Sticker(
                    generateUniqueId(), generateUniqueId(),
                    scaledWidth,
                    scaledHeight,
                    position.x,
                    position.y,
                    0.0f,
                    0L,
                    video.durationMs,
                    sticker.id,
                    sticker.type,
                    sticker.imageUrl
                )
            )
            return
        }
        // Reached only when the video has no width or no height; nothing is added.
        Logger.error("Video size shouldn't be null")
    }
}

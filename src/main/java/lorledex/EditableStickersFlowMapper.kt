/*
 * Turns stored stickers and the current viewport size into an overlay of editable sticker views,
 * or returns null when the geometry is unusable. The video is fitted into the viewport, and each
 * sticker's video-space geometry is scaled into that fitted rectangle. Each sticker gets callbacks
 * that read stickerState.value, edit a copy of its sticker list and write the copy back. Moving a
 * sticker to the end of that list brings it to the front. The delete button and remove both report
 * the captured sticker through onStickerUpdated.
 */
package lorledex

import app.clip.ClipContent
import app.common.logger
import app.common.warnDefault
import app.norleria.Position
import app.norleria.Size
import app.sticker.KeyedFunction
import app.sticker.KeyedThunk
import app.sharetarget.ShareTarget as VideoScaleMode
import kotlin.math.max
import kotlin.math.min
import kotlinx.coroutines.flow.MutableStateFlow
import ui.button.Button2
import lorledex.ClipEditInfo.Sticker

class EditableStickersFlowMapper(
    private val videoWidth: Long,
    private val videoHeight: Long,
    private val scaling: VideoScaleMode,
    private val clipId: String,
    private val onStickerUpdated: (Sticker) -> Unit,
    private val stickerState: MutableStateFlow<ClipEditInfo>
) {
    suspend operator fun invoke(
        stickerList: List<Sticker>,
        viewportSize: Size?
    ): ClipContent.ClipElement.Available.StickerOverlay.EditableStickers? {
        val currentStickers = stickerList
        val currentViewportSize = viewportSize

        // require is inline, and its message lambda runs only on failure. The `return null` inside
        // it therefore leaves invoke after logging, before require could throw.
        require(videoWidth > 0 && videoHeight > 0) {
            logger.warnDefault("Video dimensions shouldn't be <= 0")
            return null
        }
        // Once this check passes, require's contract smart-casts currentViewportSize to non-null
        // for the rest of the method.
        require(currentViewportSize != null && currentViewportSize.width != 0f && currentViewportSize.height != 0f) {
            logger.warnDefault("Viewport Size is null or zero")
            return null
        }

        val videoSizeDp = Size(
            videoWidth.toFloat(),
            videoHeight.toFloat()
        )

        // This fitted rectangle drives the sticker scaling and is handed to each sticker as its
        // scaledVideoRect. The separately calculated rectangle below is used only as the clip
        // rect, and a null from it makes the whole result null.
        val videoToViewportRect = VideoScaling.fitVideoToViewport(currentViewportSize, videoSizeDp, scaling)
        // Calculate where the video is actually displayed within the viewport
        val scaledVideoRect = VideoScaling.calculateScaledVideoRect(
            currentViewportSize,
            videoSizeDp.width.toLong(),
            videoSizeDp.height.toLong(),
            scaling
        ) ?: return null

        val byPositionInScaledVideoRect = currentStickers.map { sticker ->
            val stickerId = sticker.id  // Stable for local selection state
            val imageUrl = sticker.imageUrl

            // Scale sticker position and size from original video coordinates to match
            // the scale factor used in fitVideoToViewport
            val scaleFactor = videoToViewportRect.size.width / videoSizeDp.width

            // Scale sticker position
            val scaledPosition = Position(
                videoToViewportRect.offset.x + (sticker.x * scaleFactor),
                videoToViewportRect.offset.y + (sticker.y * scaleFactor)
            )

            // Scale sticker size
            val scaledSize = Size(
                sticker.width * scaleFactor,
                sticker.height * scaleFactor
            )

            EditableStickerImpl(
                stableId = stickerId,
                imageUrl = imageUrl,
                rotationDegrees = sticker.rotationDegrees,
                startTimeMs = sticker.startTimeMilliseconds,
                endTimeMs = sticker.endTimeMilliseconds,
                position = scaledPosition,
                size = scaledSize,
                deleteButton = Button2(
                    title = clipId,
                    icon = Button2.Icon.DeleteIcon(clipId),
                    style = Button2.ButtonStyle.OutlinedStyle,
                    clickHandler = KeyedThunk(sticker.stickerId) {
                        // The click reports the sticker as it was captured during mapping, not its
                        // current state, and then dismisses.
                        onStickerUpdated(sticker)
                        Button2.ClickAction.DismissAction
                    }
                ),
                videoSize = videoSizeDp,
                scaledVideoRect = videoToViewportRect,
                bringToFrontActionHandler = KeyedThunk(sticker.stickerId) {
                    // If the id is no longer in the list, the order stays the same, but a copied
                    // state is still written back.
                    val currentState = stickerState.value
                    val updatedStickers = currentState.stickers.toMutableList()
                    val index = updatedStickers.indexOfFirst {
                        it.id == sticker.id
                    }
                    // Bring the selected sticker to the front by moving it to the last position in the list
                    if (index != -1) {
                        val selectedSticker = updatedStickers.removeAt(index)
                        updatedStickers.add(selectedSticker)
                    }
                    stickerState.value = currentState.copy(
                        stickers = updatedStickers
                    )
                },
                updateActionHandler = KeyedFunction(null) { stickerUpdate: StickerUpdate ->
                    val currentState = stickerState.value
                    val updatedStickers = currentState.stickers.toMutableList()
                    val index = updatedStickers.indexOfFirst {
                        it.id == sticker.id
                    }

                    // Bring the selected sticker to the front by moving it to the last position in the list
                    if (index != -1) {
                        val selectedSticker = updatedStickers.removeAt(index)
                        // Add sticker updated with new position, size and rotation
                        // Size bounds are derived from a tenth of the video's longer side
                        val baseSideLength = max(videoWidth, videoHeight) * 0.1f
                        val minStickerSize = 0.5f * baseSideLength
                        val maxStickerSize = baseSideLength * 3.0f
                        // Calculate current sticker's shorter side
                        val minSide = min(
                            stickerUpdate.newStickerSize.width,
                            stickerUpdate.newStickerSize.height
                        )
                        // Determine the target size by clamping between min and max bounds
                        val clampedSide = minSide.coerceIn(minStickerSize, maxStickerSize)
                        // Calculate scale factor needed to reach desired size
                        val scaleFactor = clampedSide / minSide

                        // Scale both dimensions to maintain aspect ratio
                        val finalWidth = stickerUpdate.newStickerSize.width * scaleFactor
                        val finalHeight = stickerUpdate.newStickerSize.height * scaleFactor

                        // Each update gets a new uniqueId. The position is taken as already
                        // converted by EditableStickerImpl, while timing, type and URL come from
                        // the sticker currently in state.
                        val updatedSticker = Sticker(
                            id = selectedSticker.id,
                            uniqueId = generateUniqueId(),
                            width = finalWidth,
                            height = finalHeight,
                            x = stickerUpdate.newStickerPosition.x,
                            y = stickerUpdate.newStickerPosition.y,
                            rotationDegrees = stickerUpdate.newRotationDegrees,
                            startTimeMilliseconds = selectedSticker.startTimeMilliseconds,
                            endTimeMilliseconds = selectedSticker.endTimeMilliseconds,
                            stickerId = selectedSticker.stickerId,
                            type = selectedSticker.type,
                            imageUrl = selectedSticker.imageUrl
                        )
                        updatedStickers.add(updatedSticker)
                    }

                    // The state is written even when no sticker matched, in which case it holds an
                    // unchanged copy of the list.
                    stickerState.value = currentState.copy(
                        stickers = updatedStickers
                    )
                },
                removeActionHandler = KeyedThunk(sticker.stickerId) {
                    // Removal calls the same onStickerUpdated callback as the delete button,
                    // passing the sticker captured during mapping.
                    onStickerUpdated(sticker)
                }
            )
        }

        return ClipContent.ClipElement.Available.StickerOverlay.EditableStickers(
            editableStickers = byPositionInScaledVideoRect,
            stickerClipRect = scaledVideoRect
        )
    }
}

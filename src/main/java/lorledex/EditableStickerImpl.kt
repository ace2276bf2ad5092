/*
 * Wraps one sticker as a ClipView whose edits are reported to callbacks supplied by its creator.
 * The getters return the constructor values unchanged. updatePosition converts geometry from the
 * scaled video rectangle back into video space before passing it to updateActionHandler. reset and
 * remove just run the handlers they were given.
 */
package lorledex

import app.clip.ClipView
import app.norleria.Position
import app.norleria.Rect2
import app.norleria.Size
import lorledex.StickerIds as CommonHelpers
import ui.button.Button2

data class EditableStickerImpl(
    private val stableId: String,
    private val imageUrl: String,
    private val rotationDegrees: Float,
    private val startTimeMs: Long,
    private val endTimeMs: Long,
    override val position: Position,
    private val size: Size,
    private val deleteButton: Button2,
    private val videoSize: Size,
    private val scaledVideoRect: Rect2,
    private val bringToFrontActionHandler: () -> Unit,
    private val updateActionHandler: (StickerUpdate) -> Unit,
    private val removeActionHandler: () -> Unit
) : ClipView {
    override val source: Size get() = size

    // Derived properties matching interface contracts
    override val label: String
        get() = stableId

    override val description: String
        get() = imageUrl

    override val rotation: Float get() = rotationDegrees

    /**
     * The accessibility text comes from the image URL, read through description, via
     * StickerIds.extractStickerId.
     */
    override val accessibilityLabel: String
        get() = CommonHelpers.extractStickerId(description)


    /**
     * Width and height both use the same width ratio, so the aspect ratio is kept. For example, a
     * 1920-wide video shown in a 960-wide rectangle gives a factor of 2, and a 100×50 sticker is
     * reported as 200×100.
     */
    override fun updatePosition(
        newStickerPosition: Position,
        newStickerSize: Size,
        newRotationDegrees: Float,
    ) {
        // The position conversion is left to VideoScaling. The position stored on this object is
        // not changed here; only the handler sees the new values.
        val positionInScaledVideoRect = VideoScaling.scaleStickerPosition(
            stickerPositionInScaledVideoRect = newStickerPosition,
            scaledVideoRect = scaledVideoRect,
            videoSize = videoSize,
        )
        updateActionHandler(
            StickerUpdate(
                newRotationDegrees = newRotationDegrees,
                newStickerSize = Size(
                    width = newStickerSize.width * (videoSize.width / scaledVideoRect.size.width),
                    height = newStickerSize.height * (videoSize.width / scaledVideoRect.size.width),
                ),
                newStickerPosition = positionInScaledVideoRect,
            ),
        )
    }

    /**
     * reset only brings the sticker to the front. It does not restore any earlier position, size
     * or rotation.
     */
    override fun reset() {
        bringToFrontActionHandler()
    }

    override fun remove() {
        removeActionHandler()
    }
}

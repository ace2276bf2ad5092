/*
 * Geometry helpers for placing a video in a viewport and mapping sticker positions back to video
 * coordinates. calculateScaledVideoRect checks its inputs before calling fitVideoToViewport, and
 * scaleStickerPosition reverses such a scaling.
 */
package lorledex

import app.norleria.Position
import app.norleria.Rect2
import app.norleria.Size
import app.sharetarget.ShareTarget
import app.common.warnDefault

object VideoScaling {

    fun fitVideoToViewport(
        viewportSize: Size,
        videoSize: Size,
        displayMode: ShareTarget,
    ): Rect2 {
        // Feed takes the larger scale, so the video covers the viewport and overflows; Story takes
        // the smaller, so the video fits inside. Example: viewport 1080x1920, video 1920x1080
        // gives scales 0.5625 and about 1.778. Story gives 1080x607.5 at y 656.25, and Feed gives
        // about 3413x1920 at x about -1167.
        val widthScale = viewportSize.width / videoSize.width
        val heightScale = viewportSize.height / videoSize.height
        val scale = when (displayMode) {
            app.sharetarget.ShareTarget.FeedTarget -> maxOf(heightScale, widthScale)
            app.sharetarget.ShareTarget.StoryTarget -> minOf(heightScale, widthScale)
        }
        val size = Size(
            width = videoSize.width * scale,
            height = videoSize.height * scale
        )
        val position = Position(
            x = (viewportSize.width - size.width) / 2,
            y = (viewportSize.height - size.height) / 2
        )
        return Rect2(position, size)
    }


    fun calculateScaledVideoRect(
        viewportSize: Size?,
        videoWidth: Long?,
        videoHeight: Long?,
        displayMode: ShareTarget
    ): Rect2? {
        // Returns null with a warning when either video dimension is missing or zero, or the
        // viewport is missing or has a zero side. This keeps zero divisors out of
        // fitVideoToViewport.
        if (videoWidth == null || videoWidth == 0L || videoHeight == null || videoHeight == 0L) {
            warnDefault("Video dimensions shouldn't be null or zero")
            return null
        }
        if (viewportSize == null || viewportSize.width == 0f || viewportSize.height == 0f) {
            warnDefault("Viewport Size is null or zero")
            return null
        }
        val scaledVideoRect = fitVideoToViewport(
            viewportSize = viewportSize,
            videoSize = Size(videoWidth.toFloat(), videoHeight.toFloat()),
            displayMode = displayMode
        )
        // Feed returns the whole viewport at the origin; Story returns the centered, fitted rect.
        return when (displayMode) {
            // for feed we ensure that the video extend full viewport screen
            app.sharetarget.ShareTarget.FeedTarget -> Rect2(Position(0f, 0f), viewportSize)
            app.sharetarget.ShareTarget.StoryTarget -> scaledVideoRect
        }
    }

    fun scaleStickerPosition(
        stickerPositionInScaledVideoRect: Position,
        scaledVideoRect: Rect2,
        videoSize: Size
    ): Position {
        // Only width is used for the scale; it also serves the y axis because the fitted rect
        // keeps the video's aspect ratio. Example: rect offset (0, 656.25) and width 1080 with
        // video width 1920 gives scale of about 1.778. A sticker at (540, 960) then maps to (960,
        // 540), the video's center.
        val scale = videoSize.width / scaledVideoRect.size.width
        val offset = scaledVideoRect.offset
        return Position(
            x = (stickerPositionInScaledVideoRect.x - offset.x) * scale,
            y = (stickerPositionInScaledVideoRect.y - offset.y) * scale
        )
    }
}

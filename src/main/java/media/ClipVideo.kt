package media

/**
 * The opened clip's video as the editor places stickers on it: its size in pixels, when known,
 * and its length.
 */
data class ClipVideo(
    val width: Float?,
    val height: Float?,
    val durationMs: Long,
)

package quatenor.videoutils

/**
 * The part of a clip to compose: start and end in seconds, as text, the input and its stickers.
 */
data class ClipSpec(
    val startTime: String,
    val endTime: String,
    val inputPath: String,
    val stickers: List<StickerAsset>,
)

/**
 * This path as an FFmpeg input: -i and the quoted path, followed by a space.
 */
internal fun String.quote(): String = "-i \"$this\" "

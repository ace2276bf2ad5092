/*
 * Events for the start and stop of a clip transcode; the timestamp sits in each subclass and is
 * passed up to the shared base property.
 */
package analytics3

sealed class ClipTranscodingEvent(open val timeStampMs: Long) {
    data class Started(
        val clipDurationMilliseconds: Long,
        val stickerCount: Int,
        val customStickerCount: Int,
        val originalFileSize: Double = 0.0,
        override val timeStampMs: Long,
    ): ClipTranscodingEvent(timeStampMs = timeStampMs)

    /**
     * The transcoded file size is nullable, unlike the original size, which defaults to zero.
     */
    data class Stopped(
        val successful: Boolean,
        val transcodedFileSize: Double?,
        override val timeStampMs: Long,
    ):ClipTranscodingEvent(timeStampMs = timeStampMs)
}

/*
 * Snapshot of one transcode that joins the start details with the stop outcome.
 */
package analytics3

data class ClipTranscodingState(
    val clipDurationMilliseconds: Long = 0,
    val stickerCount: Int = 0,
    val customStickerCount: Int = 0,
    val originalFileSize: Double = 0.0,
    val transcodedFileSize: Double? = null,
    val startTimeStampMs: Long = 0,
    val stopTimeStampMs: Long = 0,
    val successful: Boolean = false
) {
    /**
     * Computed once at construction, so start 1000 and stop 1600 give 600, while a stop left at 0
     * with start 1000 gives -1000.
     */
    val transcodingDurationMs: Long =  (stopTimeStampMs - startTimeStampMs)
}

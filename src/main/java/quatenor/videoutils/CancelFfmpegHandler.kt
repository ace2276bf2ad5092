/*
 * Handles a cancellation without using the Throwable it receives: logs the request, then asks
 * FFmpegKit to cancel native FFmpeg, logging rather than rethrowing any failure of that call.
 */
package quatenor.videoutils

import app.common.debug
import app.common.error
import com.arthenica.ffmpegkit.FFmpegKitConfig

object CancelFfmpegHandler: (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        debug(
            "Transcoding",
            "Cancellation of transcoding requested. Cancelling FFMPEG-Kit Transcode"
        )
        try {
            FFmpegKitConfig.nativeFFmpegCancel(0)
        } catch (e: Throwable) {
            error("Transcoding", "FFMPEG cancellation exception.", "Exception" to e)
        }
    }
}

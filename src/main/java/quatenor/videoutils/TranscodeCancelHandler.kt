/*
 * Cancellation hook for executeCommand's suspension: logs a warning, calls nativeFFmpegCancel(0),
 * and logs rather than rethrows anything that call throws.
 */
package quatenor.videoutils

import com.arthenica.ffmpegkit.FFmpegKitConfig
import app.common.Logger

object TranscodeCancelHandler : (Throwable?) -> Unit {
    override fun invoke(throwable: Throwable?) {
        Logger.warn("Transcoding", "Cancellation of transcoding requested. Cancelling FFMPEG-Kit Transcode")
        try {
            FFmpegKitConfig.nativeFFmpegCancel(0)
        } catch (e: Throwable) {
            Logger.error("Transcoding", "FFMPEG cancellation exception.", "Exception" to e)
        }
    }
}

package callbacks

import android.util.Log
import com.arthenica.ffmpegkit.LogCallback

/**
 * FFmpeg's log lines go to logcat at verbose level; the transcoder logs the whole output once a run
 * ends.
 */
object FFmpegKitCallback : LogCallback {
    override fun apply(log: com.arthenica.ffmpegkit.Log) {
        Log.v("ffmpeg-kit", log.message)
    }
}

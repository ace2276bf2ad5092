package quatenor.videoutils

import com.arthenica.ffmpegkit.Statistics

internal class ProgressCallbackLambda (
    private val progressCallback: suspend (Float) -> Unit,
    private val statistics: Statistics,
) {
    /**
     * Passes statistics.time, logged elsewhere as time, unscaled, so it is not a 0–1 fraction.
     */
    suspend operator fun invoke() {
        val time = statistics.time.toFloat()
        progressCallback(time)
    }
}

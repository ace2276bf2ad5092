package quatenor.videoutils

import com.arthenica.ffmpegkit.Statistics
import com.arthenica.ffmpegkit.StatisticsCallback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Hands each statistics report of a transcode on to the progress callback, in the transcode's
 * scope.
 */
internal class ProgressStatisticsCallback(
    private val scope: CoroutineScope,
    private val progressCallback: suspend (Float) -> Unit,
) : StatisticsCallback {
    override fun apply(statistics: Statistics) {
        scope.launch { ProgressCallbackLambda(progressCallback, statistics)() }
    }
}

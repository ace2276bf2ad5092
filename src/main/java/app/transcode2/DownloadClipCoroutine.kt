/*
 * Turns one download state update into a progress callback or a ClipResult emitted to the flow
 * collector. The returned Boolean tells the caller whether to keep collecting: true for pending
 * and progress states, and false once a success or failure result has been emitted.
 */
package app.transcode2

import app.clip.sync.ClipType
import app.common.error
import app.common.logger
import download.DownloadState
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<ClipResult>.downloadClipCoroutine(
    downloadState: DownloadState,
    progressCallback: suspend (progress: Float) -> Unit,
    tag: String,
    clipModel: DownloadClipModel,
    completeCallback: () -> Unit,
    startTimeMilliseconds: Long
): Boolean {
    return when (downloadState) {
        is DownloadState.Pending -> true
        is DownloadState.Progress -> {
            progressCallback.invoke(downloadState.progress.toFloat())
            true
        }
        is DownloadState.Success -> {
            // A null clip type falls back to Simple, and the elapsed time is measured from the
            // start time the caller supplies.
            val preparedClip = PreparedClipModel(
                filePath = downloadState.downloadedPathString,
                size = downloadState.size().toDouble(),
                clipId = clipModel.clipId,
                clipType = clipModel.clipType ?: ClipType.Simple,
                gameName = clipModel.gameName,
                elapsedTimeMilliseconds = System.currentTimeMillis() - startTimeMilliseconds
            )
            emit(ClipResult.Success(preparedClip))
            false
        }
        is DownloadState.Failure -> {
            logger.error(tag, "Unable to download clip", "error" to downloadState.failType, "clipId" to clipModel.clipId)
            // The completion callback runs only on failure, and before the failure result is
            // emitted.
            completeCallback.invoke()
            emit(
                ClipResult.Failure(System.currentTimeMillis() - startTimeMilliseconds)
            )
            false
        }
    }
}

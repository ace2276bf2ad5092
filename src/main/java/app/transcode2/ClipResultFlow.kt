package app.transcode2

import download.DownloadState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.transformWhile

/**
 * The download's states as the clip's result: progress goes to [progressCallback], and the flow
 * ends with the first Success or Failure (see [downloadClipCoroutine]).
 */
fun Flow<DownloadState>.toClipResult(
    progressCallback: suspend (progress: Float) -> Unit,
    tag: String,
    clipModel: DownloadClipModel,
    completeCallback: () -> Unit,
    startTimeMilliseconds: Long
): Flow<ClipResult> = transformWhile {
    downloadClipCoroutine(it, progressCallback, tag, clipModel, completeCallback, startTimeMilliseconds)
}

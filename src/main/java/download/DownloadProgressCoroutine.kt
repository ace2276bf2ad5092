/*
 * Maps each raw DownloadState from downloadFileImpl to a DownloadStatus, writing the finished
 * bytes to disk on Completed. Progress logging is throttled through a per-download
 * ProgressTracker, but every progress value is still returned.
 */
package download

import download.DownloadState as DownloadStatus

import app.common.Logger
import app.filesystem.FileSystem
import download.DownloadManagerImpl.DownloadState

internal suspend fun DownloadManagerImpl.downloadProgress(
        state: DownloadState,
        url: String,
        storage: FileSystem,
        path: String,
        progressTracker: ProgressTracker
): DownloadStatus {
    return when (state) {
        is DownloadState.Idle -> {
            Logger.debug(TAG, "Download Progress", "progress" to 0)
            DownloadStatus.Progress(url, 0.0)
        }
        is DownloadState.InProgress -> {
            // Logs only after a rise of 10 whole points. With last at 0, 9.8 is silent, 10.2 logs
            // and sets last to 10, and 19.9 is silent again.
            if (state.progress.toInt() - progressTracker.last >= 10) {
                progressTracker.last = state.progress.toInt()
                Logger.debug(TAG, "Download Progress", "progress" to progressTracker.last)
            }
            DownloadStatus.Progress(url, state.progress)
        }
        is DownloadState.Completed -> {
            Logger.debug(TAG, "Download Progress", "progress" to 100)
            val writeResult = storage.writeFile(path, state.data)
            // Success needs both a true write result and readable file info. The reported size
            // comes from the stored file, not from the buffer.
            val fileInfo = storage.getFileInfo(path)
            if (writeResult && fileInfo != null) {
                DownloadStatus.Success(url, path, fileInfo.size)
            } else {
                DownloadStatus.Failure(url, DownloadStatus.FailType.FileWriteError)
            }
        }
        is DownloadState.Failed -> {
            DownloadStatus.Failure(url, DownloadStatus.FailType.NetworkError)
        }
    }
}

// Holds the last progress value that was logged
internal class ProgressTracker {
    var last = 0
}

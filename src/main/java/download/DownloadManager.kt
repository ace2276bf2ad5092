/*
 * Contract for downloading a clip, reported as a flow of DownloadStatus updates.
 */
package download

import download.DownloadState as DownloadStatus
import kotlinx.coroutines.flow.Flow

interface DownloadManager {
    fun download(url: String, gameName: String, clipId: String, overwrite: Boolean): Flow<DownloadStatus>
}

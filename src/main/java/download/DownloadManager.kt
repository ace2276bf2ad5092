package download

import kotlinx.coroutines.flow.Flow

interface DownloadManager {
    fun download(url: String, gameName: String, clipId: String, overwrite: Boolean): Flow<DownloadStatus>
}

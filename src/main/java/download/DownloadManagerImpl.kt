/*
 * Turns a download request into a file path under the storage's downloads directory and a cold
 * flow of DownloadStatus values. The flow emits Pending, returns an existing file at once, checks
 * storage readiness, then runs downloadFileImpl on a fresh client copy. Each raw DownloadState is
 * mapped to a DownloadStatus through downloadProgress, which also writes the finished bytes to the
 * path.
 */
package download

import download.DownloadState as DownloadStatus

import app.common.Logger
import app.filesystem.FileSystem
import app.storage.ready
import io.ktor.client.HttpClient
import io.ktor.http.Url
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.mapLatest
import java.util.regex.Pattern

class DownloadManagerImpl(
        httpClient: HttpClient,
        authHttpClient: HttpClient,
        private val storage: FileSystem) : DownloadManager {

    private val maxConcurrent = 5

    /**
     * With expectSuccess set, non-2xx responses throw inside the request, and downloadFileImpl
     * turns that into a Failed state.
     */
    private val downloadClient = httpClient.config { expectSuccess = true }

    private val authDownloadClient = authHttpClient.config { expectSuccess = true }

    @OptIn(ExperimentalCoroutinesApi::class)
    override fun download(url: String,
                          gameName: String,
                          clipId: String,
                          overwrite: Boolean): Flow<DownloadStatus> {

        // get the extension of the file
        val fileSegment = try {
            Url(url).encodedPath.substringAfterLast("/")
        } catch (e: Exception) {
            Logger.errorWithCause(
                    TAG,
                    "Unable to parse download url",
                    e,
                    "url" to url,
                    "clipId" to clipId
            )
            // The parse error is thrown straight out of download() rather than emitted, because
            // the flow is built only after the path is known.
            throw e
        }
        // With no dot in the last segment, the whole segment becomes the extension: for a path
        // ending in clip it is clip.
        val extension = fileSegment.substringAfterLast(".")

        // sanitize the game name, only allow alpha numeric and white listed characters
        val pattern = Pattern.compile("[^0-9a-zA-Z\\-. ]")
        // For example, gameName Zed's Game!, clipId 42 and a path ending clip.mp4 give the file
        // name Zeds Game_42.mp4.
        val clean = pattern.matcher(gameName).replaceAll("")
        if (gameName != clean) {
            Logger.warn(
                    """
                    Game name contains characters that are not supported in file creation.
                    Allowed characters are alphanumeric, dash, dot, space, and back-slash.
                """
            )
        }

        // generate the file name
        val fileName = "${clean}_$clipId.$extension"
        val downloadsPath = storage.createPath(storage.basePath)
        downloadsPath.append("downloads")
        val filePath = storage.createPath(downloadsPath.toString())
        filePath.append(fileName)
        val path = filePath.toString()

        return flow {
            emit(DownloadStatus.Pending(url))

            // check if there's already a file
            val file = storage.getFileInfo(path)
            // An existing file ends the flow with Success carrying its stored size, so no request
            // is made.
            if (file != null && file.exists()) {
                // file already exists, lets not do anything
                Logger.debug(
                        TAG, "Clip already downloaded",
                        "url" to url,
                        "path" to file.absolutePath
                )

                emit(DownloadStatus.Success(url, file.absolutePath, file.size))
                return@flow
            }

            // check that the file system is ready for a new file in the downloads directory
            val downloadsDir = storage.createPath(storage.basePath)
            downloadsDir.append("downloads")
            // A false result ends the flow with a FileWriteError failure before any network work.
            val isAvailable = storage.ready(maxConcurrent, downloadsDir.toString())
            if (!isAvailable) {
                Logger.error(TAG, "File system not ready for a new file")
                emit(DownloadStatus.Failure(url, DownloadStatus.FailType.FileWriteError))
                return@flow
            }

            // One tracker is made per collection, so log throttling in downloadProgress starts
            // from 0 for every download.
            val progressTracker = ProgressTracker()

            // each download gets its own copy of the client, closed when the download ends
            val client = when (overwrite) {
                // overwrite true selects the copy of authHttpClient; false selects the copy of
                // httpClient.
                true -> authDownloadClient.config { }
                false -> downloadClient.config { }
            }
            Logger.debug(
                    TAG, "Starting download of clip",
                    "downloadUrl" to url
            )
            // distinctUntilChanged drops repeated equal states, such as the same InProgress
            // percentage. mapLatest cancels an unfinished downloadProgress call when a newer state
            // arrives.
            emitAll(
                    downloadFileImpl(client, url, this@DownloadManagerImpl)
                            .distinctUntilChanged()
                            .mapLatest { state -> downloadProgress(state, url, storage, path, progressTracker) }
            )
        }
    }

    /**
     * Evaluates to Network_DownloadMa: the class name cut to its first 10 characters.
     */
    val TAG: String
        get() = "Network_" + (DownloadManagerImpl::class.simpleName?.take(10) ?: "QuateNor")

    /**
     * Raw states produced by downloadFileImpl; downloadProgress converts each one into the public
     * DownloadStatus.
     */
    sealed class DownloadState {
        object Idle                    : DownloadState()
        data class  InProgress(val progress: Double) : DownloadState()
        class  Completed(val data: ByteArray)    : DownloadState()
        object Failed                  : DownloadState()
    }

    companion object
}

/*
 * Models a download as a closed set of states, each carrying its requested URL, so a `when` over
 * DownloadState must handle Pending, Progress, Failure and Success.
 */
package download

sealed class DownloadState {
    data class Pending(
        val requestedUrl: String,
    ) : DownloadState()

    data class Progress(
        val requestedUrl: String,
        val progress: Double,
    ) : DownloadState()

    data class Failure(
        val requestedUrl: String,
        val failType: FailType,
    ) : DownloadState()

    enum class FailType {
        FileWriteError,
        NetworkError,
    }

    /**
     * The size is supplied as a function and is evaluated only when a caller invokes it.
     */
    data class Success(
        val requestedUrl: String,
        val downloadedPathString: String,
        val size: () -> Double,
    ) : DownloadState()
}

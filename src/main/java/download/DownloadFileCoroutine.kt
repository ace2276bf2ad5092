/*
 * Streams one HTTP GET as a flow of DownloadManagerImpl.DownloadState: Idle, then an InProgress
 * percentage after each read, then Completed with the whole body in memory, or Failed on any
 * thrown error. The buffer is sized from Content-Length, so a response without that header fails.
 * The given client is closed when the flow ends, whether it succeeds or fails.
 */
package download

import app.common.Logger
import download.DownloadManagerImpl.DownloadState
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.url
import io.ktor.client.statement.HttpStatement
import io.ktor.http.HttpMethod
import io.ktor.http.contentLength
import io.ktor.utils.io.ByteReadChannel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow

internal fun downloadFileImpl(
        client: HttpClient,
        urlString: String,
        manager: DownloadManagerImpl): Flow<DownloadState> = channelFlow {

    send(DownloadState.Idle)
    runCatching {
        // download the file into a byte buffer
        val request = HttpRequestBuilder()
        request.url(urlString)
        request.method = HttpMethod.Get

        HttpStatement(request, client).execute { response ->
            val channel: ByteReadChannel = response.body()
            val contentLength = response.contentLength() ?: throw Exception("Content Length is zero")

            // watch for progress and emit state info
            val buffer = ByteArray(contentLength.toInt())
            var offset = 0
            while (true) {
                // The length limit keeps each read within the unfilled rest of the buffer: with
                // 2000 bytes expected and 500 already read, at most 1500 more.
                val read = channel.readAvailable(buffer, offset, contentLength.toInt() - offset)
                if (read != -1) offset += read

                // For example, 500 of 2000 bytes gives 25.0.
                send(DownloadState.InProgress((offset.toDouble() / contentLength.toInt()) * 100))

                // A zero-byte read also ends the loop; the length check below then decides between
                // Completed and Failed.
                if (channel.isClosedForRead || read <= 0) break
            }

            // every byte of the file has to have arrived
            if (offset != contentLength.toInt()) {
                throw Exception("Network Error while downloading file")
            }
            send(DownloadState.Completed(buffer))
        }
    }.onFailure { e ->
        Logger.error(manager.TAG, "Download Exception",
                "error" to e.message)
        send(DownloadState.Failed)
        client.close()
    }.onSuccess {
        client.close()
    }
}

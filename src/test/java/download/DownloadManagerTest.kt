/*
 * Runs DownloadManagerImpl against a local HTTP server and a FileSystem over a temporary
 * directory, collecting every download state it emits. The server answers 200 with a 50,000-byte
 * clip for any path ending in /42.mp4, and 404 otherwise. The tests check the state sequence, the
 * sanitised file name, the saved bytes, reuse of an existing file and the failure for a missing
 * one.
 */
package download

import app.filesystem.FileInfo
import app.filesystem.FileSystem
import app.filesystem.Path
import com.sun.net.httpserver.HttpServer
import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import java.io.File
import java.net.InetSocketAddress
import java.nio.file.Files

class DownloadManagerTest {
    /**
     * Bytes 0 to 255 repeat (toByte wraps), so any reordering or truncation fails the content
     * check.
     */
    private val clip = ByteArray(50_000) { it.toByte() }
    /**
     * Port 0 lets the OS pick a free port, which base reads back from server.address.
     */
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/clips/") { exchange ->
            val found = exchange.requestURI.path.endsWith("/42.mp4")
            // In HttpServer a length of -1 means no body, so a 404 sends only headers.
            exchange.sendResponseHeaders(if (found) 200 else 404, if (found) clip.size.toLong() else -1)
            if (found) exchange.responseBody.use { it.write(clip) } else exchange.close()
        }
        start()
    }
    private val root = Files.createTempDirectory("downloads").toFile()
    /**
     * Files live on local disk: writeFile turns exceptions into false, getFileInfo is null for a
     * missing file and takes its size from the file length, and listFiles is always null.
     */
    private val files = object : FileSystem {
        override val basePath = root.path
        override suspend fun writeFile(path: String, bytes: ByteArray) = runCatching { File(path).writeBytes(bytes) }.isSuccess
        override fun toFileUrl(path: String) = File(path).toURI().toString()
        override fun deleteFile(path: String) = File(path).delete()
        override fun getFileInfo(path: String) = File(path).takeIf { it.exists() }?.let { file ->
            FileInfo(file.name, file.absolutePath, file.canonicalPath, 0.0, { 0.0 }, { file.length().toDouble() }, { file.exists() }, 1)
        }
        override fun listFiles(path: String) = null
        // Reports success when the directory already exists, so repeated downloads don't fail
        // here.
        override fun createDirectory(path: String) = File(path).isDirectory || File(path).mkdirs()
        override fun exists(path: String) = File(path).exists()
        override fun createPath(path: String) = Path(path, File.separator)
    }
    private val manager = DownloadManagerImpl(HttpClient(OkHttp), HttpClient(OkHttp), files)
    private val base = "http://127.0.0.1:${server.address.port}/clips"

    @After
    fun stop() = server.stop(0)

    @Test
    fun clipIsDownloadedOnceUnderASanitisedNameAndThenReused() = runBlocking {
        // "Game: One!" becomes "Game One", joined by an underscore to the id, under downloads/:
        // Game One_42.mp4.
        val states = manager.download("$base/42.mp4", "Game: One!", "42", overwrite = false).toList()
        val success = states.last() as DownloadState.Success
        assertEquals(DownloadState.Pending("$base/42.mp4"), states.first())
        // The state just before Success must be Progress at 100.
        assertEquals(100.0, (states[states.size - 2] as DownloadState.Progress).progress, 0.0)
        assertEquals(File(root, "downloads/Game One_42.mp4").path, success.downloadedPathString)
        assertTrue(clip.contentEquals(File(success.downloadedPathString).readBytes()))

        // With overwrite false and the file present, only two states come out, and the reported
        // size is the file's 50,000 bytes.
        val again = manager.download("$base/42.mp4", "Game: One!", "42", overwrite = false).toList()
        assertEquals(2, again.size)
        assertEquals(clip.size.toDouble(), (again.last() as DownloadState.Success).size(), 0.0)
    }

    @Test
    fun missingFileEndsInANetworkFailure() = runBlocking {
        // A 404 ends the flow in Failure with NetworkError for the same URL.
        val states = manager.download("$base/7.mp4", "Game", "7", overwrite = false).toList()
        assertEquals(DownloadState.Failure("$base/7.mp4", DownloadState.FailType.NetworkError), states.last())
    }
}

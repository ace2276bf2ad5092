/*
 * Implements the file system over java.io.File. Existence checks act on the canonical file.
 * Lookups on a missing path return false or null. Writes run on the IO dispatcher, create parent
 * directories first, and report any failure as false.
 */
package app.filesystem

import android.os.Build
import app.session3.SessionDeleter
import io.sentry.instrumentation.file.SentryFileOutputStream
import java.io.File
import java.net.MalformedURLException
import java.nio.file.Files
import java.nio.file.attribute.BasicFileAttributes
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PlatformFileSystem(private val config: SessionDeleter) : FileSystem {

    /**
     * basePath comes from config.uuid, while createPath uses config.path as its delimiter.
     */
    override val basePath = config.uuid

    @Throws(MalformedURLException::class)
    override fun toFileUrl(path: String): String =
        File(path).toURI().toURL().toString()

    override fun deleteFile(path: String): Boolean? {
        if (!exists(path)) return false
        return File(path).canonicalFile.delete()
    }

    override fun getFileInfo(path: String): FileInfo? {
        if (!exists(path)) return null
        return toFileInfo(File(path))
    }

    override fun listFiles(path: String): List<FileInfo>? {
        val file = File(path)
        // Returns null when the path is not a readable directory, as File.listFiles does.
        return file.canonicalFile.listFiles()?.map { f ->
            toFileInfo(f)
        }
    }

    override fun exists(path: String): Boolean =
        File(path).canonicalFile.exists()

    override fun createPath(path: String): Path =
        Path(path, config.path)

    override suspend fun writeFile(path: String, bytes: ByteArray): Boolean = withContext(
        Dispatchers.IO) {
        if (!exists(path) && !true) return@withContext false
        val file = File(path).canonicalFile
        // If the parent directory cannot be created, the write is abandoned. createDirectory
        // returns true when the parent already exists.
        file.parent?.let {
            if (!createDirectory(it)) return@withContext false
        }
        // Any exception is caught and becomes false. An existing file is overwritten, because
        // outputStream truncates it. use closes the stream even when the write fails.
        val newFile = runCatching {
            file.createNewFile()
            val output = SentryFileOutputStream.Factory.create(
                file.outputStream(),
                file,
                false
            )
            output.use { it.write(bytes) }
        }
        return@withContext newFile.isSuccess
    }

    override fun createDirectory(path: String): Boolean =
        if (exists(path)) true
        else File(path).mkdirs()

    private companion object {

        private fun toFileInfo(file: File): FileInfo {
            // Type 2 is a directory, 1 is a regular file, and 3 is anything else, including a
            // missing path.
            val fileType = when {
                file.isDirectory -> 2
                file.isFile -> 1
                else -> 3
            }

            val name = file.name
            val absolutePath = file.absolutePath
            val canonicalPath = file.canonicalPath
            // Creation time is read through java.nio.file from API 26. Older devices report 0.0.
            val createdAt = if (Build.VERSION.SDK_INT >= 26)
                Files.readAttributes(file.toPath(), BasicFileAttributes::class.java)
                    .creationTime().toMillis().toDouble()
            else 0.0

            // modifiedAt, size and exists query the File when they are called, so they reflect
            // later changes.
            return FileInfo(
                name = name,
                absolutePath = absolutePath,
                canonicalPath = canonicalPath,
                createdAt = createdAt,
                modifiedAt = { file.lastModified().toDouble() },
                size = { file.length().toDouble() },
                exists = file::exists,
                type = fileType
            )
        }
    }
}

/*
 * Writes base64 image data to a file under the stickers directory and returns that file's URL.
 * Before writing, the directory is trimmed to make room, the data is decoded and the image ID is
 * stripped down to plain characters. Each failed step is logged under TAG and then thrown as an
 * exception.
 */
package app.sticker

import app.common.error
import app.common.infoDefault
import app.encoding.decodeToByteArray
import app.filesystem.Path
import app.filesystem.PlatformFileSystem
import java.io.EOFException
import java.net.MalformedURLException
import java.util.regex.Matcher
import java.util.regex.Pattern

class ImageWriter(private val fileSystem: PlatformFileSystem) {

    // log tag built from the class name, shortened to 10 characters
    private val TAG: String
        get() = "Data_" + (ImageWriter::class.simpleName?.take(10) ?: "QuateNor")
    /**
     * Used as the cache limit for prepareFileSystemCache: with 10 files present, 10 - 10 + 1 = 1
     * oldest file is deleted before the new write.
     */
    private val maxAttempts = 10

    @Throws(EOFException::class, MalformedURLException::class)
    suspend fun decodeImageToFilePathURL(
        imageId: String,
        base64: String
    ): String {

        val imageDir = fileSystem.createPath(fileSystem.basePath).apply {
            append("stickers")
        }.let { Path(it.toString(), it.delimiter) }.toString()

        val writeOk = prepareFileSystemCache(
            fileSystem = fileSystem,
            cacheLimit = maxAttempts,
            imageDir = imageDir
        )
        if (!writeOk) {
            error(TAG, "File system not ready for a new file")
            throw Exception("File system not ready for a new file")
        }

        val imageData = base64.decodeToByteArray()
        if (imageData.isEmpty()) {
            error(TAG, "Unable to decode base64 to image")
            throw Exception("Unable to decode base64 to image")
        }

        // Removes every character except letters, digits, dash, dot and space; for example
        // "a/b:c.png" becomes "abc.png".
        val pattern: Pattern = Pattern.compile("[^0-9a-zA-Z\\-. ]")
        val matcher: Matcher = pattern.matcher(imageId)
        val sanitizedId = matcher.replaceAll("")

        // This only logs; the write still goes ahead using the sanitized ID.
        if (imageId != sanitizedId) {
            infoDefault(
                """
                Image ID contains characters that are not supported in file creation.
                Allowed characters are alphanumeric, dash, dot, space, and back-slash.
            """
            )
        }

        // Builds the same stickers directory as imageDir and appends the sanitized ID as the file
        // name.
        val filePath: String = fileSystem.createPath(fileSystem.basePath).apply {
            append("stickers")
        }.let { Path(it.toString(), it.delimiter) }.apply {
            append(sanitizedId)
        }.toString()

        val writeSuccessful = fileSystem.writeFile(
            path = filePath,
            bytes = imageData
        )
        // Checked after the write, so a reported success with no readable file info still counts
        // as a failure.
        val filePathReceipt = fileSystem.getFileInfo(path = filePath)
        if (!writeSuccessful || filePathReceipt == null) {
            error(TAG, "File system unable to write file", Pair("filePath", filePath))
            throw Exception("File system unable to write file")
        }

        val filepathURL = fileSystem.toFileUrl(
            path = filePath
        )
        return filepathURL ?: kotlin.run {
            error(TAG, "Unable to obtain filepath as URL", Pair("filepath", filePath))
            throw Exception("Unable to obtain filepath as URL")
        }
    }

    companion object {

    }
}

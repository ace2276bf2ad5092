/*
 * Copies a local file into shared device storage and reports progress as a cold flow of (bytes
 * written, total bytes) pairs. It first checks free space on external storage, then picks an
 * output Uri: a new MediaStore entry from API 29 on, or a file in a public directory chosen by
 * storage type before that. The copy runs in 2048-byte chunks and emits after every chunk, and the
 * input stream is closed on both success and failure.
 */
package file.external

import android.content.ContentValues
import android.os.Build
import android.os.Environment
import android.os.StatFs
import android.provider.MediaStore
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import java.io.BufferedInputStream
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import app.share.ShareLauncher

fun ExternalFileManager.copyFileExternal(
    inputFile: File,
    mimeType: String?,
    storageType: Int
): Flow<Pair<Long, Long>> = flow {
    val resolver = context.contentResolver
    val input = BufferedInputStream(FileInputStream(inputFile))
    try {
        var inputSize = inputFile.length()
        val storage = Environment.getExternalStorageDirectory()
        val stat = StatFs(storage.absolutePath)
        val availableBlocks = stat.availableBlocksLong
        val blockSize = stat.blockSizeLong
        // Free bytes are free blocks times block size, e.g. 1000 free blocks of 4096 bytes give
        // 4,096,000.
        val available = availableBlocks * blockSize
        if (available < inputSize) {
            throw IOException("Not enough storage. Needed=$inputSize Available=$available")
        }
        val displayName = inputFile.name
        // The elvis after this if covers both branches, so a null Uri from either one aborts with
        // IllegalArgumentException.
        val outputFile = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val values = ContentValues()
            values.put(MediaStore.Downloads.DISPLAY_NAME, displayName)
            values.put(MediaStore.Downloads.MIME_TYPE, mimeType)
            values.put(MediaStore.Downloads.SIZE, 0)
            MediaStoreHelper.insert(resolver, storageType, values)
        } else {
            // Older versions write straight into the public directory of the storage type
            val subDirectory = when (storageType) {
                // Codes 1, 2 and 3 map to downloads, movies and pictures; any other code throws.
                1 -> Environment.DIRECTORY_DOWNLOADS
                2 -> Environment.DIRECTORY_MOVIES
                3 -> Environment.DIRECTORY_PICTURES
                else -> throw NoWhenBranchMatchedException()
            }
            val uri = Environment.getExternalStoragePublicDirectory(subDirectory)
            ShareLauncher.fileUri(context, File(uri, displayName))
        } ?: throw IllegalArgumentException("Unable to get output file URI")

        var len = 0L
        resolver.openOutputStream(outputFile).use { outputStream ->
            try {
                val buffer = ByteArray(2048)
                var read: Int
                while (input.read(buffer, 0, buffer.size).also { read = it } != -1) {
                    outputStream?.write(buffer, 0, read)
                    len += read
                    // Each emit carries the running total, so a 5000-byte file read in full
                    // buffers yields 2048, 4096, then 5000, each against 5000.
                    emit(Pair(len, inputSize))
                }
            } finally {
                outputStream?.flush()
                input.close()
            }
        }
    } catch (e: Throwable) {
        input.close()
        throw e
    }
}

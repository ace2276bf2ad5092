package app.sticker

import app.filesystem.FileInfo
import app.filesystem.FileSystem

/**
 * Ensures the file system will be able to write a new file.
 * Triggered when the image directory holds at least the cache limit
 * of files. It deletes the oldest files so that a new file stays
 * within the cache limit.
 */
suspend fun prepareFileSystemCache(fileSystem: FileSystem, cacheLimit: Int, imageDir: String): Boolean {

    // Takes the later of the modified and created times. A zero timestamp becomes MAX_VALUE, so
    // that file sorts newest and is removed last.
    fun FileInfo.safeTimestamp(): Double {
        return maxOf(modifiedAt(), createdAt).let {
            // the minimum date is at adjusted to top so the next instruction will treat it as the newest
            if (it == 0.0) Double.MAX_VALUE else it
        }
    }

    return if (fileSystem.basePath != null) {
        if (cacheLimit <= 0) {
            // no cache limit will be set, just ignore if the file directory exists
            true
        } else {
            // An unlistable directory counts as ready to write.
            val currentFiles = fileSystem.listFiles(imageDir) ?: return true
            if (currentFiles.size < cacheLimit) {
                // cache not yet full, more files can be added
                true
            } else {
                // For example, 12 files with a limit of 10 deletes the 3 oldest. That leaves 9, so
                // the new file makes 10.
                val size = currentFiles.size - cacheLimit + 1
                currentFiles.sortedBy {
                    it.safeTimestamp()
                }.take(size).all {
                    fileSystem.deleteFile(it.canonicalPath) == true
                }
            }
        }
    } else {
        // file system not ready for base file path
        false
    }
}

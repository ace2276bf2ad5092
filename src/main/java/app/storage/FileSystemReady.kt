package app.storage

import app.filesystem.FileSystem

/**
 * Whether a new file can be written into [directory]: the directory exists, or is created now.
 * [maxConcurrent] is the number of writes the caller may run there at once.
 */
fun FileSystem.ready(maxConcurrent: Int, directory: String): Boolean =
    maxConcurrent > 0 && createDirectory(directory)

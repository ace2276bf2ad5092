package app.filesystem

import java.net.MalformedURLException

/**
 * String-path file operations. Build paths with createPath so the implementation's own delimiter
 * is used.
 */
interface FileSystem {
    val basePath: String

    /**
     * Method to write a file to a specific path, and replace
     * the file if it already exists.
     *
     * @param path The file to be saved.
     * @param bytes The bytes of the file to be saved.
     *
     * @return Whether the file was saved successfully or not.
     */
    suspend fun writeFile(path: String, bytes: ByteArray): Boolean

    /**
     * Throws when the path cannot form a valid URL.
     */
    @Throws(MalformedURLException::class)
    fun toFileUrl(path: String): String

    /**
     * Null is an outcome distinct from false, so callers must handle both.
     */
    fun deleteFile(path: String): Boolean?

    fun getFileInfo(path: String): FileInfo?

    fun listFiles(path: String): List<FileInfo>?

    fun createDirectory(path: String): Boolean

    /**
     * Checks whether a given file exists in the file system
     *
     * @param path the path of the file to check
     *
     * @return Whether the file at the specified path exists or not in the file system.
     */
    fun exists(path: String): Boolean

    /**
     * Creates a [Path] from a given string.
     *
     * @param path The full path of the file.
     *
     * @return the path split into its components.
     */
    fun createPath(path: String): Path
}

/*
 * Describes one file entry. modifiedAt, size and exists are functions that are evaluated on each
 * call.
 */
package app.filesystem

data class FileInfo(
    val name: String,
    val absolutePath: String,
    val canonicalPath: String,
    val createdAt: Double,
    val modifiedAt: () -> Double,
    val size: () -> Double,
    val exists: () -> Boolean,
    val type: Int
)

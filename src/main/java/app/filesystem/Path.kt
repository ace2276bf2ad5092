/*
 * Splits a path string on a delimiter and lets components be appended.
 */
package app.filesystem

class Path(path0: String?, val delimiter: String) {

    /**
     * Null input gives no parts, and empty segments are dropped. For example, "/a//b/" with "/"
     * yields [a, b].
     */
    var components = PathJoiner(delimiter, path0?.split(delimiter)?.filter { it.isNotEmpty() } ?: emptyList())
        private set

    fun append(pathComponent: String) {
        components = PathJoiner(delimiter, components.parts + pathComponent)
    }

    override fun toString(): String = components.toString()
}

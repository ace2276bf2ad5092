/*
 * Renders parts as a path string led by the delimiter.
 */
package app.filesystem

data class PathJoiner(val delimiter: String, val parts: List<String>) {
    /**
     * With "/", [a, b] gives "/a/b" and empty parts give "/".
     */
    override fun toString(): String =
        if (parts.isEmpty()) delimiter
        else "$delimiter${parts.reduce { acc, s -> "$acc$delimiter$s" }}"
}

package util

/**
 * List helpers called as ListUtils members.
 */
object ListUtils {
    /** A read-only list of [items] in the given order. */
    fun <T> listOf(vararg items: T): List<T> = items.toList()
}

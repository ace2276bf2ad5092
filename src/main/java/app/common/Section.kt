/*
 * Pairs a header with its list of entries, both typed under a common base B, and exposes the
 * entries through a read-only wrapper.
 */
package app.common

import collections.toReadOnlyList

class Section<B, H : B, E : B>(val header: H, private val _entries: List<E>) {

    val readOnlyEntries: ReadOnlyList<E> = _entries.toReadOnlyList()

    override fun toString() = "Section(header=$header, _entries=$_entries)"

    /**
     * Compares only the header and the raw entries list, because the type arguments are erased at
     * run time.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Section<*, *, *>) return false

        if (header != other.header) return false
        if (_entries != other._entries) return false

        return true
    }

    override fun hashCode(): Int {
        // A null header hashes to 0 before the entries' hash is mixed in.
        var hashCode = header?.hashCode() ?: 0
        hashCode = hashCode * 31 + _entries.hashCode()
        return hashCode
    }
}

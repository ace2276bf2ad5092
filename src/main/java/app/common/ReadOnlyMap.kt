/*
 * Wraps a Map so callers get only the read-only Map interface. Every lookup, count and view is
 * forwarded to the given map, which also supplies equality, hashing and text.
 */
package app.common

class ReadOnlyMap<K, V>(private val delegate: Map<K, V>) : Map<K, V> {

    /**
     * Returns the wrapped map's own entry, key and value views rather than copies.
     */
    override val entries: Set<Map.Entry<K, V>>
        get() = delegate.entries

    override val keys: Set<K>
        get() = delegate.keys

    override val values: Collection<V>
        get() = delegate.values

    override val size: Int
        get() = delegate.size

    override fun isEmpty(): Boolean = delegate.isEmpty()

    override fun containsKey(key: K): Boolean = delegate.containsKey(key)

    override fun containsValue(value: V): Boolean = delegate.containsValue(value)

    override fun get(key: K): V? = delegate[key]

    /**
     * Unwraps another ReadOnlyMap or takes any plain Map as it is, so a wrapper equals its raw
     * map. A non-map becomes null and compares false.
     */
    override fun equals(other: Any?): Boolean =
            delegate == if (other is ReadOnlyMap<*, *>)
                other.delegate
            else
                other as? Map<*, *>

    override fun hashCode(): Int = delegate.hashCode()

    override fun toString(): String = delegate.toString()
}

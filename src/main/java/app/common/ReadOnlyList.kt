/*
 * Wraps a List so callers get only the read-only List interface. Every query, iterator and sublist
 * call is forwarded to the wrapped list, and equality, hashing and text come from it as well.
 */
package app.common

class ReadOnlyList<T>(list: List<T>) : List<T> {

    /**
     * Keeps a reference to the caller's list rather than a copy, so later changes made through
     * another mutable reference to it show up here.
     */
    private val delegate: List<T> = list

    override val size: Int
        get() = delegate.size

    override fun contains(element: T): Boolean = delegate.contains(element)

    override fun containsAll(elements: Collection<T>): Boolean = delegate.containsAll(elements)

    override fun get(index: Int): T = delegate[index]

    override fun indexOf(element: T): Int = delegate.indexOf(element)

    override fun isEmpty(): Boolean = delegate.isEmpty()

    override fun iterator(): Iterator<T> = delegate.iterator()

    override fun lastIndexOf(element: T): Int = delegate.lastIndexOf(element)

    override fun listIterator(): ListIterator<T> = delegate.listIterator()

    override fun listIterator(index: Int): ListIterator<T> = delegate.listIterator(index)

    override fun subList(fromIndex: Int, toIndex: Int): List<T> = delegate.subList(fromIndex, toIndex)

    /**
     * Unwraps another ReadOnlyList and compares the inner lists, and compares any other List as it
     * is, so a wrapper equals the raw list it wraps. A non-list becomes null, which never equals
     * the non-null delegate.
     */
    override fun equals(other: Any?): Boolean =
            delegate == if (other is ReadOnlyList<*>)
                other.delegate
            else
                other as? List<*>

    override fun hashCode(): Int = delegate.hashCode()

    override fun toString(): String = delegate.toString()
}

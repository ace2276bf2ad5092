/*
 * Walks a linked set in insertion order, starting from a given key and following each Link's next,
 * and stops after as many steps as the map has entries.
 */
package app.collections

import java.util.ConcurrentModificationException

class PersistentSetIterator<E>(
    private var nextKey: Any?,
    private val map: Map<E, Link>
) : Iterator<E> {

    private var index = 0

    /**
     * Ends by count, not by reaching NO_LINK.
     */
    override fun hasNext(): Boolean =
        index < map.size

    @Suppress("UNCHECKED_CAST")
    public override fun next(): E {
        if (!hasNext()) throw NoSuchElementException()

        val nextElement = nextKey
        index++
        val link = map[nextElement as E] ?: throw ConcurrentModificationException(
            "Hash code of an element ($nextElement) has changed after it was added to the persistent set."
        )
        nextKey = link.next
        return nextElement
    }
}

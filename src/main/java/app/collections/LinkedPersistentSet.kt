/*
 * Keeps a persistent set that remembers insertion order by storing, for each element, a Link to
 * its neighbours in a persistent hash map, alongside the first and last elements. add and remove
 * return new sets that share structure with the old one, and rewrite only the links of the touched
 * neighbours. NO_LINK marks a missing neighbour, and in first and last it marks an empty set.
 * Iteration starts at first and follows each link's next.
 */
package app.collections

import androidx.compose.runtime.external.kotlinx.collections.immutable.PersistentSet
import androidx.compose.runtime.external.kotlinx.collections.immutable.implementations.immutableMap.PersistentHashMap
import app.links.NO_LINK

class LinkedPersistentSet<E>(
    private val first: Any?,
    private val last: Any?,
    private val map: PersistentHashMap<E, Link>
) : AbstractSet<E>(), PersistentSet<E> {
    override val size get() = map.size

    override fun contains(element: E): Boolean = map.containsKey(element)

    override fun iterator(): Iterator<E> = PersistentSetIterator(first, map)

    @Suppress("UNCHECKED_CAST")
    override fun add(element: E): LinkedPersistentSet<E> =
        if (map.containsKey(element)) {
            this
        } else if (isEmpty()) {
            LinkedPersistentSet(
                first = element,
                last = element,
                map = map.put(element, Link(NO_LINK, NO_LINK))
            )
        } else {
            // Appending b to [a] works like this: a's link becomes (its previous, next b), b gets
            // (a, NO_LINK), and last becomes b.
            val lastElement = last as E
            val oldLinkLast = map[lastElement]!!
            LinkedPersistentSet(
                first = first,
                last = element,
                map.put(
                    lastElement,
                    Link(previous = oldLinkLast.previous, next = element)
                ).put(
                    element,
                    Link(previous = lastElement, next = NO_LINK)
                )
            )
        }

    @Suppress("UNCHECKED_CAST")
    override fun remove(element: E): LinkedPersistentSet<E> {
        val remove = map[element] ?: return this
        var newMap = map
        // Removes the element from the map's root node directly. A null root means the map is now
        // empty, and an identical root leaves the old map in place.
        val newRoot = map.node.remove(element.hashCode(), element, 0)
        if (map.node !== newRoot) {
            if (newRoot == null) {
                newMap = PersistentHashMap.emptyOf()
            } else {
                newMap = PersistentHashMap(newRoot, map.size - 1)
            }
        }
        val previousElement = remove.previous
        if (previousElement !== NO_LINK) {
            previousElement as E
            val oldValue = newMap[previousElement]!!
            newMap = newMap.put(previousElement, Link(oldValue.previous, remove.next))
        }
        val nextElement = remove.next
        if (nextElement !== NO_LINK) {
            nextElement as E
            val oldValue = newMap[nextElement]!!
            newMap = newMap.put(nextElement, Link(remove.previous, oldValue.next))
        }
        // Removing b from [a, b, c] relinks a and c to each other and keeps first and last as they
        // were, while removing a makes its next, b, the new first.
        return LinkedPersistentSet(
            if (remove.previous === NO_LINK) remove.next else first,
            if (remove.next === NO_LINK) remove.previous else last,
            newMap
        )
    }

    companion object {
        val EMPTY = LinkedPersistentSet<Any?>(NO_LINK, NO_LINK, PersistentHashMap.emptyOf())
    }
}

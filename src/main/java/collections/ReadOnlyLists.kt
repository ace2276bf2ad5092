package collections

import app.common.ReadOnlyList

/**
 * A read-only view over this list; no copy is taken.
 */
fun <T> List<T>.toReadOnlyList(): ReadOnlyList<T> = ReadOnlyList(this)

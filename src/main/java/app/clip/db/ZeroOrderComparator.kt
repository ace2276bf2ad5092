package app.clip.db

import x4.a_2

class ZeroOrderComparator<T> :
    Comparator<T> {
    /**
     * Throws for values that are not a_2; otherwise all pairs compare equal.
     */
    override fun compare(a: T, b: T): Int {
        a as a_2
        b as a_2
        return compareValues(0, 0)
    }
}

package app.clip.db

import app.cash.sqldelight.db.AfterVersion

class ZeroOrderComparator<T> :
    Comparator<T> {
    /**
     * Throws for values that are not AfterVersion; otherwise all pairs compare equal.
     */
    override fun compare(a: T, b: T): Int {
        a as AfterVersion
        b as AfterVersion
        return compareValues(0, 0)
    }
}

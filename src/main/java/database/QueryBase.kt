/*
 * Builds SQL placeholder lists and reports changed query keys, either deferring them to the
 * current transaction or notifying listeners immediately.
 */
package database

import db.SqlDriver

abstract class QueryBase(private val driver: SqlDriver) {
    companion object {
        /**
         * Count 3 gives (?,?,?); count 0 gives ().
         */
        fun createPlaceholders(count: Int): String = when {
            count == 0 -> "()"
            else -> with(StringBuilder(count + 2)) {
                append("(?")
                repeat(count - 1) {
                    append(",?")
                }
                append(')')
                toString()
            }
        }
    }

    internal fun addQueryKey(queryKey: Int, block: ((String) -> Unit) -> Unit) {
        val trans = driver.currentTransaction()
        if (trans != null) {
            // Block runs only the first time this query key is added within a transaction.
            if (trans.queryIds.add(queryKey)) {
                block { trans.affectedKeys.add(it) }
            }
        } else {
            val set = LinkedHashSet<String>()
            block { set.add(it) }
            driver.notifyListeners(*set.toTypedArray())
        }
    }
}

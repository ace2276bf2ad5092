/*
 * Holds a transaction's state: its creating thread, commit and rollback hooks, and the query ids
 * and keys collected by addQueryKey.
 */
package database

abstract class Transaction {
    val threadId: Long = Thread.currentThread().id
    val commitHooks = ArrayList<() -> Unit>()
    val rollbackHooks = ArrayList<() -> Unit>()
    val queryIds = LinkedHashSet<Int>()
    val affectedKeys = LinkedHashSet<String>()
    var enabled = true
    var successful = false

    abstract val enclosingTransaction: Transaction?
    abstract fun end(successful: Boolean)

}

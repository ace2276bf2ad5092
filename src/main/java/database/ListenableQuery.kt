package database

import listeners.QueryListener
import db.SqlCursor

/**
 * A query which is able to send change notifications to its [Listener]s.
 */
abstract class ListenableQuery<RowType : Any>(
    mapper: (SqlCursor) -> RowType
) : Query<RowType>(mapper) {
    /**
     * Register a [listener] to be notified of changes to the underlying data from this [Query].
     */
    abstract fun addListener(listener: QueryListener)

    /**
     * Unregister a [listener].
     */
    abstract fun removeListener(listener: Listener)

    /**
     * A listener for notification of changes to the underlying data from a [Query].
     */
    interface Listener {
        /**
         * Notify the listener that a change has occurred.
         */
        fun queryResultsChanged()
    }
}

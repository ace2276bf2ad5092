/*
 * A query bound to a driver: it runs its fixed SQL under its identifier, and forwards listener
 * registration to the driver under its query keys.
 */
package database

import listeners.QueryListener
import db.QueryResult
import db.SqlCursor
import db.SqlDriver

class SqlQuery<RowType : Any>(
    private val identifier: Int,
    private val queryKeys: Array<String>,
    private val driver: SqlDriver,
    private val name: String,
    private val label: String,
    private val sql: String,
    mapper: (SqlCursor) -> RowType
) : ListenableQuery<RowType>(mapper) {
    override fun <R> execute(mapper: (SqlCursor) -> R): QueryResult<R> =
        driver.executeQuery(identifier, sql, mapper, 0, null)

    /**
     * Renders as name:label, which appears in executeAsOne's error message.
     */
    override fun toString(): String = "$name:$label"
    override fun addListener(listener: QueryListener) = driver.addListener(listener, queryKeys)
    override fun removeListener(listener: ListenableQuery.Listener) = driver.removeListener(listener, queryKeys)

}

package database

import db.QueryResult
import db.SqlCursor

abstract class Query<RowType : Any>(
    /**
     * The function which transforms values in a [SqlCursor] to a value of type [RowType].
     */
    val mapper: (SqlCursor) -> RowType
) {
    /**
     * Executes this query and maps the result to a generic value [R].
     *
     * @param mapper A function which transforms a value in a [SqlCursor] to a value of type [R].
     */
    abstract fun <R> execute(mapper: (SqlCursor) -> R): QueryResult<R>

    /**
     * @return Returns a value of type [RowType] representing the first row returned by the
     * execution of this [Query], or null if it returned no rows.
     *
     * @throws [IllegalStateException] if the ResultSet contains more than 1 row.
     */
    fun executeAsOne(): RowType? = execute {
        // With no rows, this returns null without calling mapper.
        if (!it.next()) return@execute null
        val row = mapper(it)
        // A second successful next() means more than one row, which throws IllegalStateException
        // with this query's toString().
        check(!it.next()) {
            "ResultSet returned more than 1 row for $this"
        }
        row
    }.value
}

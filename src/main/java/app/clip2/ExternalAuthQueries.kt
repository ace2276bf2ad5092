/*
 * Reads and writes the ExternalAuthModel table. It offers a query by account id that re-notifies
 * its listeners when the table changes, an insert that replaces any row with the same key, and a
 * delete of every row. Both writes notify the table's queries afterwards, and
 * ExternalAuthRowMapper turns a row into an ExternalAuth.
 */
package app.clip2

import app.cash.sqldelight.Query
import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlCursor
import app.cash.sqldelight.db.SqlDriver

class ExternalAuthQueries(driver: SqlDriver) : TransacterImpl(driver) {
    inner class ExternalAuthByEpicAccountIdQuery<out T : Any>(
        val epicAccountId: String,
        mapper: (SqlCursor) -> T,
    ) : Query<T>(mapper) {
        /**
         * Listeners are tied to the table, not the account id, so any write to ExternalAuthModel
         * marks this query stale.
         */
        override fun addListener(listener: Query.Listener) {
            driver.addListener("ExternalAuthModel", listener = listener)
        }

        override fun removeListener(listener: Query.Listener) {
            driver.removeListener("ExternalAuthModel", listener = listener)
        }

        override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
            driver.executeQuery(null, "SELECT ExternalAuthModel.* FROM ExternalAuthModel WHERE epicAccountId = ?", mapper, 1) {
                bindString(0, epicAccountId)
            }

        override fun toString(): String = "ExternalAuthModel.sq:getExternalAuthsByEpicAccountId"
    }

    fun insertExternalAuthModel(externalAuth: ExternalAuth) {
        driver.execute(null, """
            |INSERT OR REPLACE INTO ExternalAuthModel(externalAuthId, epicAccountId, type, displayName)
            |    VALUES (?, ?, ?, ?)
            """.trimMargin(), 4, ExternalAuthBinder(externalAuth))
        // Without this notification, open queries would keep their old results after the write.
        notifyQueries(-1_162_453_540, ExternalAuthModelNotifier)
    }

    fun removeAllExternalAuths() {
        driver.execute(null, "DELETE FROM ExternalAuthModel", 0)
        notifyQueries(1_310_547_712, ExternalAuthModelDeleteNotifier)
    }
}

/**
 * Reads the four columns of ExternalAuthModel in table order.
 */
class ExternalAuthRowMapper : (SqlCursor) -> ExternalAuth {
    /**
     * All four columns must be non-null; a NULL in any of them throws NullPointerException.
     */
    override fun invoke(cursor: SqlCursor): ExternalAuth = ExternalAuthMapper(
        cursor.getString(0)!!,
        cursor.getString(1)!!,
        cursor.getString(2)!!,
        cursor.getString(3)!!,
    )
}

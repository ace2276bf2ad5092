/*
 * Reads PublicAccountInfoModel rows by id through a query that runs when executed, and writes them
 * with insertOrReplace, which then notifies listeners through PublicAccountInfoTableEmitter.
 */
package app.clip2

import app.cash.sqldelight.Query
import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlCursor
import app.cash.sqldelight.db.SqlDriver

class PublicAccountInfoQueries(
    driver: SqlDriver,
) : TransacterImpl(driver) {
    /**
     * Inner, so it uses the outer class's driver; it runs the SELECT each time it is executed,
     * binding id as the only parameter, and an id with no matching row yields no rows.
     */
    inner class PublicAccountInfoQuery<out T : Any>(
        val id: String,
        mapper: (SqlCursor) -> T,
    ) : Query<T>(mapper) {
        override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
            driver.executeQuery(
                919726421,
                """
                |SELECT PublicAccountInfoModel.*
                |    FROM PublicAccountInfoModel
                |    WHERE id = ?
                """.trimMargin(),
                mapper,
                1,
            ) {
                bindString(0, id)
            }

        /**
         * Listeners are keyed by the table name "PublicAccountInfoModel", so a write notified for
         * that table tells this query to run again.
         */
        override fun addListener(listener: Query.Listener) {
            driver.addListener("PublicAccountInfoModel", listener = listener)
        }

        override fun removeListener(listener: Query.Listener) {
            driver.removeListener("PublicAccountInfoModel", listener = listener)
        }

        override fun toString(): String = "PublicAccountInfoModel.sq:getPublicAccountInfo"
    }

    /**
     * INSERT OR REPLACE overwrites any row that already has the same id instead of failing; the
     * null identifier means this statement is not cached by the driver.
     */
    fun insertOrReplace(model: PublicAccountInfoModel) {
        driver.execute(null, """
            |INSERT OR REPLACE INTO PublicAccountInfoModel(id, displayName, email)
            |    VALUES (?, ?, ?)
            """.trimMargin(), 3, AccountInfoBinder(model))
        notifyQueries(-294_700_150, PublicAccountInfoTableEmitter)
    }
}

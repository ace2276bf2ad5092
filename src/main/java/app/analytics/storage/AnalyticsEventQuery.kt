/*
 * Runs the SQL for the analytics event table. getAll gives an observable Query over every row.
 * insert and deleteBatch each execute a statement and then call notifyQueries with the table name,
 * which reaches the listeners that GetAllQuery registered on that same table.
 */
package app.analytics.storage

import app.cash.sqldelight.Query
import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlCursor
import app.cash.sqldelight.db.SqlDriver

/**
 * The statements of the AnalyticsEventModel table, run through TransacterImpl.
 */
public class AnalyticsEventQuery(driver: SqlDriver) : TransacterImpl(driver) {
    /**
     * Each call creates a new query that uses the default cursor mapper.
     */
    public fun getAll(): Query<AnalyticsEventModel> = GetAllQuery(analyticsEventCursorMapper())

    /**
     * The table's userId is NOT NULL; an event without a user is stored with an empty one.
     */
    public fun insert(
        eventName: String,
        osVersion: String,
        appVersion: String,
        userId: String?,
        sessionId: String,
        timeStamp: Long,
        properties: String,
    ) {
        // The parameter count 7 must equal the number of placeholders and the binder's positions 0
        // to 6.
        driver.execute(
            null,
            """
            |INSERT INTO AnalyticsEventModel(eventName, appVersion, osVersion, userId, sessionId, timeStamp, properties)
            |    VALUES (?, ?, ?, ?, ?, ?, ?)
            """.trimMargin(),
            7,
            analyticsEventInsert(eventName, appVersion, osVersion, userId.orEmpty(), sessionId, timeStamp, properties),
        )
        notifyQueries(-1_593_254_612, analyticsEventTableEmitter())
    }

    public fun deleteBatch(ids: Collection<Long>) {
        // createArguments expands ids.size into one placeholder per id, so three ids give three ?
        // marks; the same size is passed as the parameter count.
        driver.execute(
            null,
            "DELETE FROM AnalyticsEventModel WHERE id IN ${createArguments(ids.size)}",
            ids.size,
            analyticsEventIdsBinder(ids),
        )
        notifyQueries(1_120_478_931, analyticsEventTableListener())
    }

    private inner class GetAllQuery<out T : Any>(mapper: (SqlCursor) -> T) : Query<T>(mapper) {
        /**
         * Listeners are keyed by table name, so notifications for AnalyticsEventModel reach them.
         */
        override fun addListener(listener: Query.Listener) {
            driver.addListener("AnalyticsEventModel", listener = listener)
        }

        override fun removeListener(listener: Query.Listener) {
            driver.removeListener("AnalyticsEventModel", listener = listener)
        }

        override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
            driver.executeQuery(null, "SELECT AnalyticsEventModel.* FROM AnalyticsEventModel", mapper, 0)

        override fun toString(): String = "AnalyticsEventModel.sq:getAll"
    }
}

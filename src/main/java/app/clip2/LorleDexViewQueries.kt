/*
 * Reads the newest LorleDexView row for an origin clip as observable SQLDelight queries.
 * GetLorleDexView takes any row that shares the originClipId. GetOriginLorleDexView also requires
 * clipId to equal it, so it yields the origin clip's own row. Both sort by createdAtMilliseconds
 * in descending order and keep one row. Each is an inner class so it can use the outer
 * TransacterImpl's driver, and each registers its listeners on the same three tables.
 */
package app.clip2

import app.cash.sqldelight.Query
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlCursor
import app.cash.sqldelight.db.SqlDriver
import app.cash.sqldelight.TransacterImpl

class LorleDexViewQueries(
    driver: SqlDriver,
    val clipModelAdapter: ClipModel.Adapter,
) : TransacterImpl(driver) {

    inner class GetLorleDexView<out T : Any>(
        private val originClipId: String,
        mapper: (SqlCursor) -> T,
    ) : Query<T>(mapper) {
        /**
         * The identifier keys the driver's statement cache, so it must differ from every other
         * query's identifier; parameters = 1 matches the single ? placeholder.
         */
        override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
            driver.executeQuery(
                identifier = 213214950,
                sql = """
    |SELECT * FROM LorleDexView
    |    WHERE originClipId = ?
    |    ORDER BY createdAtMilliseconds DESC
    |    LIMIT 1
  """.trimMargin(),
                mapper = mapper,
                parameters = 1
            ) {
                // Index 0 fills the single ? placeholder with the origin clip id.
                bindString(0, originClipId)
            }

        override fun addListener(listener: Query.Listener) {
            // A change to any of these tables notifies the listener so the query runs again;
            // removeListener must name the same tables.
            driver.addListener("ClipModel", "PublicAccountInfoModel", "DeletedClipModel", listener = listener)
        }

        override fun removeListener(listener: Query.Listener) {
            driver.removeListener("ClipModel", "PublicAccountInfoModel", "DeletedClipModel", listener = listener)
        }

        override fun toString(): String = "LorleDexView.sq:getLorleDexView"
    }

    inner class GetOriginLorleDexView<out T : Any>(
        private val originClipId: String,
        mapper: (SqlCursor) -> T,
    ) : Query<T>(mapper) {
        override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
            driver.executeQuery(
                identifier = -470174304,
                sql = """
    |SELECT * FROM LorleDexView
    |    WHERE originClipId = ? AND clipId == originClipId
    |    ORDER BY createdAtMilliseconds DESC
    |    LIMIT 1
  """.trimMargin(),
                mapper = mapper,
                parameters = 1
            ) {
                bindString(0, originClipId)
            }

        override fun addListener(listener: Query.Listener) {
            driver.addListener("ClipModel", "PublicAccountInfoModel", "DeletedClipModel", listener = listener)
        }

        override fun removeListener(listener: Query.Listener) {
            driver.removeListener("ClipModel", "PublicAccountInfoModel", "DeletedClipModel", listener = listener)
        }

        override fun toString(): String = "LorleDexView.sq:getOriginLorleDexView"
    }
}

/*
 * Reads, upserts and deletes EulaStatusModel rows through a SqlDriver. Both writes call
 * notifyQueries afterwards, so live EulaStatusQuery instances, which listen on the EulaStatusModel
 * table, re-run and see the change.
 */
package app.clip2

import app.cash.sqldelight.Query
import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlCursor
import app.cash.sqldelight.db.SqlDriver

class EulaStatusQueries(
  driver: SqlDriver,
) : TransacterImpl(driver) {
  public inner class EulaStatusQuery<out T : Any>(
    public val accountId: String,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    public override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> = driver.executeQuery(
      identifier = 1298263521,
      sql =
          """
          |SELECT *
          |    FROM EulaStatusModel
          |    WHERE accountId = ?
          """.trimMargin(),
      mapper = mapper,
      parameters = 1
    ) {
      // The only placeholder, index 0, gets the accountId captured when the query was created.
      bindString(0, accountId)
    }

    public override fun addListener(listener: Query.Listener): Unit {
      driver.addListener("EulaStatusModel", listener = listener)
    }

    public override fun removeListener(listener: Query.Listener): Unit {
      driver.removeListener("EulaStatusModel", listener = listener)
    }

    public override fun toString(): String = "EulaStatusModel.sq:getEulaStatus"
  }

  /**
   * Each row is mapped by TupleCursorMapper and then cast, so a result that is not an EulaStatus
   * throws ClassCastException.
   */
  public fun getEulaStatus(accountId: String): Query<EulaStatus> =
      EulaStatusQuery(accountId) { cursor -> TupleCursorMapper()(cursor) as EulaStatus }

  public fun addEulaStatus(eulaStatus: EulaStatus) {
    // OR REPLACE replaces a row that conflicts on a unique key instead of failing.
    driver.execute(null, """
        |INSERT OR REPLACE INTO EulaStatusModel(accountId, eulaAccepted, version, url)
        |    VALUES (?, ?, ?, ?)
        """.trimMargin(), 4, EulaStatusInsertBinder(eulaStatus))
    notifyQueries(-1_046_514_237, EulaStatusTableEmitter)
  }

  public fun deleteEulaStatus(accountId: String) {
    driver.execute(null, "DELETE FROM EulaStatusModel WHERE accountId = ?", 1, SingleStringBinder2(accountId))
    // Notifies even when no row matched, and EulaStatusTableListener names the table that
    // getEulaStatus listens on.
    notifyQueries(407_233_875, EulaStatusTableListener())
  }
}

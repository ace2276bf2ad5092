/*
 * Reads, writes and deletes the age-gating row through a SQL driver, and tells listeners of the
 * AgeGatingModel table after each change. getAgeGatingModel returns a Query whose listeners
 * register under that table name, so the notifyQueries calls in updateAgeGating and
 * deleteAgeGating reach them and observers can re-run the select.
 */
package app.models

import app.cash.sqldelight.Query
import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlCursor
import app.cash.sqldelight.db.SqlDriver

/**
 * The table holds one row, with id "0".
 */
public class AgeGatingQueries(driver_: SqlDriver) : TransacterImpl(driver_) {
  public fun getAgeGatingModel(): Query<AgeGatingModel> = GetAgeGatingModelQuery(AgeGatingCursorMapper())

  public fun updateAgeGating(isAbove14: Boolean?) {
    // Because the id is fixed, INSERT OR REPLACE keeps at most one row: a second update replaces
    // it instead of adding one. The 1 is the count of bound parameters.
    driver.execute(null, "INSERT OR REPLACE INTO AgeGatingModel(id, isAbove14) VALUES ('0', ?)", 1,
        AgeGatingInsertBinder(isAbove14))
    // The emitter names the table whose registered listeners are notified.
    notifyQueries(-1_905_212_077, AgeGatingTableEmitter)
  }

  public fun deleteAgeGating() {
    // Removes every row, so getAgeGatingModel finds nothing until updateAgeGating runs again.
    driver.execute(null, "DELETE FROM AgeGatingModel", 0)
    notifyQueries(1_466_320_532, AgeGatingTableListener)
  }

  /**
   * Listeners attach to the table name, which is the same key that the notifyQueries calls emit.
   */
  private inner class GetAgeGatingModelQuery<out T : Any>(mapper: (SqlCursor) -> T) : Query<T>(mapper) {
    override fun addListener(listener: Query.Listener) {
      driver.addListener("AgeGatingModel", listener = listener)
    }

    override fun removeListener(listener: Query.Listener) {
      driver.removeListener("AgeGatingModel", listener = listener)
    }

    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(null, "SELECT AgeGatingModel.* FROM AgeGatingModel WHERE id = '0'", mapper, 0)

    override fun toString(): String = "AgeGatingModel.sq:getAgeGatingModel"
  }
}

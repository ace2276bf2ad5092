/*
 * Stores manifest rows by id and reads back the row whose id is "0". insertOrReplace writes a row
 * and notifies listeners on the StaticContentManifestModel table. GetStaticContentManifestQuery
 * registers its listeners under that same name, so observers can re-run the select after each
 * insert.
 */
package app.models

import app.cash.sqldelight.Query
import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlCursor
import app.cash.sqldelight.db.SqlDriver

public class StaticContentManifestQueries(driver: SqlDriver) : TransacterImpl(driver) {
  public inner class GetStaticContentManifestQuery<out T : Any>(
    mapper: StaticContentManifestCursorMapper,
  ) : Query<T>(mapper as (SqlCursor) -> T) {
    /**
     * The query always looks up id "0", whatever ids insertOrReplace has stored.
     */
    public val id: String = "0"

    override fun addListener(listener: Query.Listener): Unit {
      driver.addListener("StaticContentManifestModel", listener = listener)
    }

    override fun removeListener(listener: Query.Listener): Unit {
      driver.removeListener("StaticContentManifestModel", listener = listener)
    }

    /**
     * The argument 1 is the parameter count and matches the single "?" bound by bindString(0, id).
     */
    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(-1675553264, """
    |SELECT StaticContentManifestModel.*
    |    FROM StaticContentManifestModel
    |    WHERE id = ?
    """.trimMargin(), mapper, 1) {
          bindString(0, id)
        }

    override fun toString(): String = "StaticContentManifestModel.sq:getStaticContentManifest"
  }

  public fun insertOrReplace(model: StaticContentManifestModel) {
    // A row that conflicts on a unique column is replaced rather than rejected. The 2 is the count
    // of bound placeholders.
    driver.execute(null, "INSERT OR REPLACE INTO StaticContentManifestModel(id, jsonString) VALUES (?, ?)", 2,
        StaticContentManifestInsertBinder(model))
    notifyQueries(1_238_709_433, StaticContentManifestTableEmitter)
  }
}

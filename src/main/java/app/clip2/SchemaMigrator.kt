/*
 * Opens a SQLDelight driver and, if the first query on it throws, logs the error, deletes the
 * database and opens it again from scratch.
 */
package app.clip2

import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlDriver
import app.cash.sqldelight.db.SqlSchema
import app.common.errorWithCause

object SchemaMigrator {
  /**
   * The caller owns the returned driver; if the second createDatabase throws, that exception is
   * not caught and reaches the caller.
   */
  fun openButDeleteAndRecreateIfFail(
      databaseFactory: DatabaseFactory,
      newSchema: SqlSchema<QueryResult.Value<Unit>>,
      databaseName: String
  ): SqlDriver {

    var driver = databaseFactory.createDatabase(newSchema, databaseName)

    // Probe the database so that a failed migration surfaces here
    try {
      driver.executeQuery(
        identifier = null,
        sql = "SELECT count(*) FROM sqlite_master",
        mapper = CursorNoOpHandler,
        parameters = 0,
        binders = null
      )
    } catch (e: Exception) {
      errorWithCause(
        "Data",
        "Error migrating DB - will delete database", e,
        Pair("name", databaseName),
        Pair("newSchemaVersion", newSchema.version)
      )
      // The driver is closed first so no connection stays open while its database is being
      // deleted.
      driver.close()
      databaseFactory.deleteDatabase(newSchema, databaseName)
      driver = databaseFactory.createDatabase(newSchema, databaseName)
    }

    return driver
  }
}

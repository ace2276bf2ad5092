/*
 * Opens and deletes SQLite databases through the given Android Context. Both methods append ".db"
 * to the name, so the name clips maps to the file clips.db in either method.
 */
package app.clip2

import android.content.Context
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlSchema
import app.cash.sqldelight.driver.android.AndroidSqliteDriver

public class DatabaseFactory(
  val context: Context,
) {
  public fun createDatabase(
    schema: SqlSchema<QueryResult.Value<Unit>>,
    name: String,
  ): AndroidSqliteDriver =
      AndroidSqliteDriver(schema = schema, context = context, name = "$name.db")

  public fun deleteDatabase(schema: SqlSchema<QueryResult.Value<Unit>>, name: String) {
    context.deleteDatabase("$name.db")
  }
}

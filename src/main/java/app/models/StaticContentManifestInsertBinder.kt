/*
 * Binds a manifest's id and JSON text to parameters 0 and 1, matching in order the two
 * placeholders of the insert.
 */
package app.models

import app.cash.sqldelight.db.SqlPreparedStatement

class StaticContentManifestInsertBinder(
  private val model: StaticContentManifestModel
) : (SqlPreparedStatement) -> Unit {
  override fun invoke(statement: SqlPreparedStatement): Unit {
    statement.bindString(0, model.id)
    statement.bindString(1, model.jsonString)
  }
}

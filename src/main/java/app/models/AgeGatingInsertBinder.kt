/*
 * Binds the nullable isAbove14 flag to the first statement parameter, index 0, for the age-gating
 * insert.
 */
package app.models

import app.cash.sqldelight.db.SqlPreparedStatement

class AgeGatingInsertBinder(
  private val isAbove14: Boolean?
) : (SqlPreparedStatement) -> Unit {
  override fun invoke(statement: SqlPreparedStatement): Unit =
      statement.bindBoolean(0, isAbove14)
}

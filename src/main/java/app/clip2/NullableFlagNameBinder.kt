package app.clip2

import app.cash.sqldelight.db.SqlPreparedStatement

/**
 * Binds the optional flag onto the first parameter and the name onto the second.
 */
internal class NullableFlagNameBinder(
  private val flag: kotlin.Boolean?,
  private val name: kotlin.String,
) : kotlin.Function1<SqlPreparedStatement, kotlin.Unit> {
  override fun invoke(preparedStatement: SqlPreparedStatement) {
    // A null flag binds as SQL NULL at index 0, and the name always fills index 1.
    preparedStatement.bindBoolean(0, flag)
    preparedStatement.bindString(1, name)
  }
}

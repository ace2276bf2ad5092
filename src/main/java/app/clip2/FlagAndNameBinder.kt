package app.clip2

import app.cash.sqldelight.db.SqlPreparedStatement

/**
 * Binds the boolean flag first and the name second.
 */
internal class FlagAndNameBinder(
  private val name: kotlin.String?,
  private val flag: kotlin.Boolean,
) : kotlin.Function1<SqlPreparedStatement, kotlin.Unit> {
  override fun invoke(preparedStatement: SqlPreparedStatement) {
    // The flag binds to index 0, even though name comes first in the constructor.
    preparedStatement.bindBoolean(0, flag)
    preparedStatement.bindString(1, name)
  }
}

/*
 * Serves as the binder for statements with one placeholder, such as deleteClipSubentriesForClip,
 * which passes the composite clip id.
 */
package app.clip2

import app.cash.sqldelight.db.SqlPreparedStatement

/**
 * Binds a single string parameter.
 */
internal class SingleStringBinder(
  private val value: kotlin.String,
) : kotlin.Function1<SqlPreparedStatement, kotlin.Unit> {
  override fun invoke(preparedStatement: SqlPreparedStatement) {
    preparedStatement.bindString(0, value)
  }
}

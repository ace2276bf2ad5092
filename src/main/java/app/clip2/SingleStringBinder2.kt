/*
 * Binds one string to placeholder 0, and deleteEulaStatus uses it for the accountId.
 */
package app.clip2

import app.cash.sqldelight.db.SqlPreparedStatement

class SingleStringBinder2(
  private val value: String,
) : Function1<SqlPreparedStatement, Unit> {
  override fun invoke(statement: SqlPreparedStatement) {
    statement.bindString(0, value)
  }
}

/*
 * Binds one ExternalAuth's four strings to statement parameters 0 to 3 in the order id, accountId,
 * type, externalDisplayName, so the statement's placeholders must follow that order.
 */
package app.clip2

import app.cash.sqldelight.db.SqlPreparedStatement

internal class ExternalAuthBinder(
  private val args: ExternalAuth,
) : kotlin.Function1<SqlPreparedStatement, kotlin.Unit> {
  override fun invoke(preparedStatement: SqlPreparedStatement) {
    preparedStatement.bindString(0, args.id)
    preparedStatement.bindString(1, args.accountId)
    preparedStatement.bindString(2, args.type)
    preparedStatement.bindString(3, args.externalDisplayName)
  }
}

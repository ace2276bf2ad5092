/*
 * Binds an EulaStatus to addEulaStatus's four placeholders in its column order: accountId,
 * eulaAccepted, version, url. Version and url may be null.
 */
package app.clip2

import app.cash.sqldelight.db.SqlPreparedStatement

class EulaStatusInsertBinder(
  val eulaStatus: EulaStatus,
) : Function1<SqlPreparedStatement, Unit> {
  override fun invoke(statement: SqlPreparedStatement) {
    statement.bindString(0, eulaStatus.accountId)
    statement.bindBoolean(1, eulaStatus.eulaAccepted)
    statement.bindLong(2, eulaStatus.version)
    statement.bindString(3, eulaStatus.url)
  }
}

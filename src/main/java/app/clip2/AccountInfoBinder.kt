/*
 * Binds a PublicAccountInfoModel's id, display name and email to statement parameters 0, 1 and 2,
 * in that order.
 */
package app.clip2

import app.cash.sqldelight.db.SqlPreparedStatement
import kotlin.jvm.internal.Lambda

internal class AccountInfoBinder(
  private val model: PublicAccountInfoModel,
) : Lambda<Unit>(1), (SqlPreparedStatement) -> Unit {
  override fun invoke(statement: SqlPreparedStatement) {
    statement.bindString(0, model.id)
    statement.bindString(1, model.displayName)
    statement.bindString(2, model.email)
  }
}

/*
 * Fills the two placeholders of the dismissed-announcement insert: the announcement id at index 0
 * and the dismissal time at index 1, matching the INSERT column list.
 */
package app.clip2

import app.cash.sqldelight.db.SqlPreparedStatement
import kotlin.jvm.internal.Lambda

internal class DismissedServiceAnnouncementBinder(
  private val model: DismissedServiceAnnouncementModel,
) : Lambda<Unit>(1), (SqlPreparedStatement) -> Unit {
  override fun invoke(statement: SqlPreparedStatement) {
    statement.bindString(0, model.serviceAnnouncementId)
    statement.bindLong(1, model.lastDismissedAt)
  }
}

/*
 * Maps one cursor row into a ServiceAnnouncement via ServiceAnnouncementFactory. It reads indexes
 * 0–6 in the same order as insertAnnouncement's column list.
 */
package app.clip2

import app.cash.sqldelight.db.SqlCursor
import privelin.ServiceAnnouncementActionType

internal class ServiceAnnouncementRowMapper(
  private val queries: ServiceAnnouncementQueries,
) : Function1<SqlCursor, ServiceAnnouncement> {
  private val factory: (
    String, String, String, String?, String?, ServiceAnnouncementActionType?, Boolean,
  ) -> ServiceAnnouncement = ServiceAnnouncementFactory

  override fun invoke(cursor: SqlCursor): ServiceAnnouncement {
    // Required columns use !!, so a NULL in any of them throws NullPointerException.
    val id = cursor.getString(0)!!
    val title = cursor.getString(1)!!
    val message = cursor.getString(2)!!
    val actionLabel = cursor.getString(3)
    val actionUrl = cursor.getString(4)
    // actionIcon is decoded only when the column is non-NULL, using the adapter held on the
    // queries object.
    val actionIcon = cursor.getString(5)?.let { actionIconDatabaseValue ->
          queries.adapters.actionIconAdapter.decode(actionIconDatabaseValue)
        }
    val repeatable = cursor.getBoolean(6)!!
    return factory(id, title, message, actionLabel, actionUrl, actionIcon, repeatable)
  }
}

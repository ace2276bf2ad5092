/*
 * Runs SQL on ServiceAnnouncementModel through a SqlDriver and keeps the actionIcon adapters that
 * ServiceAnnouncementRowMapper reads through this object. ActiveAnnouncementsQuery selects
 * announcements still due and listens on both joined tables. insertAnnouncement upserts one
 * announcement and then notifies listeners.
 */
package app.clip2

import app.cash.sqldelight.Query
import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlCursor
import app.cash.sqldelight.db.SqlDriver

class ServiceAnnouncementQueries(
  driver: SqlDriver,
  val adapters: ServiceAnnouncement.Adapters,
) : TransacterImpl(driver) {
  public inner class ActiveAnnouncementsQuery<out T : Any>(
    public val lastDismissedAt: Long?,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    /**
     * A row is kept when the announcement was never dismissed, because the LEFT JOIN finds no
     * match. It is also kept when the announcement is repeatable and was last dismissed strictly
     * before the bound time. With 1000 bound, a repeatable announcement dismissed at 900 returns
     * but one dismissed at 1000 does not. A null bound makes the comparison NULL, leaving only
     * never-dismissed rows.
     */
    public override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> = driver.executeQuery(
      identifier = -735502428,
      sql =
          """
          |SELECT ServiceAnnouncementModel.*
          |    FROM ServiceAnnouncementModel
          |    LEFT JOIN DismissedServiceAnnouncementModel ON DismissedServiceAnnouncementModel.serviceAnnouncementId = ServiceAnnouncementModel.id
          |    WHERE (repeatable AND DismissedServiceAnnouncementModel.lastDismissedAt < ?) OR DismissedServiceAnnouncementModel.serviceAnnouncementId IS NULL
          """.trimMargin(),
      mapper = mapper,
      parameters = 1
    ) {
      bindLong(0, lastDismissedAt)
    }

    /**
     * A new dismissal also re-runs this query, because the listener covers both tables.
     */
    public override fun addListener(listener: Query.Listener): Unit {
      driver.addListener(
        "ServiceAnnouncementModel",
        "DismissedServiceAnnouncementModel",
        listener = listener,
      )
    }

    public override fun removeListener(listener: Query.Listener): Unit {
      driver.removeListener(
        "ServiceAnnouncementModel",
        "DismissedServiceAnnouncementModel",
        listener = listener,
      )
    }

    public override fun toString(): String = "ServiceAnnouncementModel.sq:getActivePriveLin"
  }

  public fun insertAnnouncement(announcement: ServiceAnnouncement) {
    driver.execute(null, """
        |INSERT OR REPLACE INTO ServiceAnnouncementModel(id, title, message, actionLabel, actionUrl, actionIcon, repeatable)
        |    VALUES (?, ?, ?, ?, ?, ?, ?)
        """.trimMargin(), 7, ClipStickerBinder(announcement, this))
    notifyQueries(-1_417_780_903, ServiceAnnouncementTableEmitter)
  }
}

/*
 * Records dismissed service announcements and notifies queries watching the
 * DismissedServiceAnnouncementModel table.
 */
package app.clip2

import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.SqlDriver

/**
 * The statements of the DismissedServiceAnnouncementModel table.
 */
public class ClipQueries2(
  driver: SqlDriver,
) : TransacterImpl(driver) {
  public fun addDismissedAnnouncement(model: DismissedServiceAnnouncementModel) {
    // INSERT OR REPLACE resolves a uniqueness conflict by replacing the existing row instead of
    // failing.
    driver.execute(null, """
        |INSERT OR REPLACE INTO DismissedServiceAnnouncementModel(serviceAnnouncementId, lastDismissedAt)
        |    VALUES (?, ?)
        """.trimMargin(), 2, DismissedServiceAnnouncementBinder(model))
    // Runs after the write, so notified queries re-read and see the new row.
    notifyQueries(-1_752_290_215, DismissedServiceAnnouncementTableEmitter)
  }
}

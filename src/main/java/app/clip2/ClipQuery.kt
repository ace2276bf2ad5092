/*
 * Each write to ClipSubentryModel is followed by notifyQueries with ClipSubentryModelNotifier, so
 * queries that listen on that table learn of the change.
 */
package app.clip2

import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.SqlDriver

/**
 * The statements of the ClipSubentryModel table.
 */
public class ClipQuery internal constructor(
  driver: SqlDriver,
) : TransacterImpl(driver) {
  /**
   * With INSERT OR REPLACE, a row that clashes with a stored row on a unique or primary key
   * replaces that row instead of failing.
   */
  public fun addSubentryForClip(subentry: ClipSubentry) {
    driver.execute(null, """
        |INSERT OR REPLACE INTO ClipSubentryModel(id, compositeClipId, subentryClipId, subentryOrder)
        |    VALUES (?, ?, ?, ?)
        """.trimMargin(), 4) {
      bindString(0, subentry.clipSubentryId)
      bindString(1, subentry.clipId)
      bindString(2, subentry.referencedClipId)
      // The Int index is widened with toLong because bindLong takes a Long.
      bindLong(3, subentry.index.toLong())
    }
    notifyQueries(1_047_839_266, ClipSubentryModelNotifier)
  }

  public fun deleteClipSubentriesForClip(compositeClipId: String) {
    driver.execute(null, "DELETE FROM ClipSubentryModel WHERE compositeClipId = ?", 1, SingleStringBinder(compositeClipId))
    // This notification fires even when no row matched compositeClipId and nothing was deleted.
    notifyQueries(-620_312_457, ClipSubentryModelNotifier)
  }
}

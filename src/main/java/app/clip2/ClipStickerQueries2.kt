/*
 * Reads, deletes and inserts rows of the ClipStickerModel table. A read returns a live Query whose
 * listeners are registered on that table. When deleteClipStickers or addNewClipSticker call
 * notifyQueries, those queries are told to re-run. Rows are decoded by ClipStickerCursorMapper,
 * which takes its column adapters from this object's adapter.
 */
package app.clip2

import app.cash.sqldelight.Query
import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlCursor
import app.cash.sqldelight.db.SqlDriver

public class ClipStickerQueries2(
  driver: SqlDriver,
  public val adapter: ClipStickerModel.Adapter,
) : TransacterImpl(driver) {
  /**
   * Inner class so that it can reach the outer driver; it keeps the clipId it filters on.
   */
  public inner class ClipStickerQuery<out T : Any> internal constructor(
    public val clipId: String,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    /**
     * Rows come back sorted by zOrder ascending, so the lowest stacking order is first; SQL gives
     * no fixed order among equal zOrder values.
     */
    public override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(-530116934,
        """
        |SELECT ClipStickerModel.*
        |    FROM ClipStickerModel
        |    WHERE clipId = ?
        |    ORDER BY ClipStickerModel.zOrder
        """.trimMargin(), mapper, 1) {
      // Index 0 fills the single placeholder.
      bindString(0, clipId)
    }

    public override fun addListener(listener: Query.Listener): Unit {
      // Listeners are keyed by table name, so any write that notifies ClipStickerModel re-triggers
      // this query whatever its clipId.
      driver.addListener("ClipStickerModel", listener = listener)
    }

    public override fun removeListener(listener: Query.Listener): Unit {
      driver.removeListener("ClipStickerModel", listener = listener)
    }

    public override fun toString(): String = "ClipStickerModel.sq:getAllStickersForClip"
  }

  public fun getStickersForClip(clipId: String): Query<ClipStickerModel> =
      ClipStickerQuery(clipId, ClipStickerCursorMapper(this))

  public fun deleteClipStickers(clipId: String) {
    // Removes every sticker of the clip; matching no rows is not an error.
    driver.execute(null, "DELETE FROM ClipStickerModel WHERE clipId = ?", 1, ClipIdBinder(clipId))
    notifyQueries(1_565_026_310, ClipStickerTableListener())
  }

  public fun addNewClipSticker(sticker: ClipStickerModel) {
    // The 12 placeholders, the parameter count 12 and the column list must stay in step.
    driver.execute(null, """
        |INSERT OR REPLACE INTO ClipStickerModel(id, clipId, width, height, x, y, zOrder, rotationDegrees, startTimeMilliseconds, endTimeMilliseconds, stickerId, stickerType)
        |    VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)
        """.trimMargin(), 12, ClipInsertBinder(sticker, this))
    notifyQueries(-2_003_481_775, ClipStickerTableQuery())
  }
}

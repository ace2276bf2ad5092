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
  public inner class ClipStickerQuery<out T : Any> internal constructor(
    public val clipId: String,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    /**
     * Returns one clip's stickers, lowest zOrder first; an unknown clipId yields no rows. The
     * trailing 1 is the parameter count and must match the single bind below.
     */
    public override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(-530116934,
        """
        |SELECT ClipStickerModel.*
        |    FROM ClipStickerModel
        |    WHERE clipId = ?
        |    ORDER BY ClipStickerModel.zOrder
        """.trimMargin(), mapper, 1) {
      bindString(0, clipId)
    }

    /**
     * Listeners are keyed on the whole ClipStickerModel table, so a write for any clip notifies
     * this query.
     */
    public override fun addListener(listener: Query.Listener): Unit {
      driver.addListener("ClipStickerModel", listener = listener)
    }

    public override fun removeListener(listener: Query.Listener): Unit {
      driver.removeListener("ClipStickerModel", listener = listener)
    }

    public override fun toString(): String = "ClipStickerModel.sq:getAllStickersForClip"
  }
}

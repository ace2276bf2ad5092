/*
 * Maps a 12-column sticker row to a ClipStickerModel. Stored doubles and the stored long are
 * decoded through the Float and Int adapters of the queries' ClipStickerModel.Adapter, and the
 * last column through its enum adapter.
 */
package app.clip2

import app.cash.sqldelight.db.SqlCursor
import kotlin.jvm.internal.Lambda
import sticker.StickerType

internal class ClipStickerCursorMapper(
  private val queries: ClipStickerQueries2,
) : Lambda<ClipStickerModel>(1), (SqlCursor) -> ClipStickerModel {
  private val factory: (String, String, Float, Float, Float, Float, Int, Float, Long, Long, String,
      StickerType) -> ClipStickerModel = ClipStickerFactory2

  /**
   * Every column is required, so any null throws at its !! before the factory is called.
   */
  override fun invoke(cursor: SqlCursor): ClipStickerModel = factory(
    cursor.getString(0)!!,
    cursor.getString(1)!!,
    queries.adapter.widthAdapter.decode(cursor.getDouble(2)!!),
    queries.adapter.heightAdapter.decode(cursor.getDouble(3)!!),
    queries.adapter.xAdapter.decode(cursor.getDouble(4)!!),
    queries.adapter.yAdapter.decode(cursor.getDouble(5)!!),
    queries.adapter.zOrderAdapter.decode(cursor.getLong(6)!!),
    queries.adapter.rotationAdapter.decode(cursor.getDouble(7)!!),
    cursor.getLong(8)!!,
    cursor.getLong(9)!!,
    cursor.getString(10)!!,
    queries.adapter.stickerTypeAdapter.decode(cursor.getString(11)!!),
  )
}

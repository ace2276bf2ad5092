/*
 * Maps one 31-column cursor row to a ClipModel. Plain strings, longs and booleans are read by
 * index. Columns 2, 16 and 29 are decoded through the clip type, permission and upload status
 * adapters reached from the given ClipQueries. The 31 values are then handed to ClipRowFactory in
 * column order.
 */
package app.clip2

import app.cash.sqldelight.db.SqlCursor
import kotlin.jvm.functions.FunctionN
import kotlin.jvm.internal.Lambda

internal class ClipCursorMapper6(
  private val adapters: ClipQueries,
) : Lambda<ClipModel>(1), (SqlCursor) -> ClipModel {
  private val factory: FunctionN<ClipModel> = ClipRowFactory

  /**
   * Columns read with !! must not be null, or the read throws. Columns read without it, such as
   * favorite at 17, may be null. Index order must match ClipRowFactory's slot order.
   */
  override fun invoke(cursor: SqlCursor): ClipModel = factory(
    cursor.getString(0)!!,
    cursor.getString(1)!!,
    adapters.adapters.clipTypeAdapter.decode(cursor.getString(2)!!),
    cursor.getString(3),
    cursor.getString(4),
    cursor.getLong(5),
    cursor.getString(6),
    cursor.getString(7),
    cursor.getLong(8),
    cursor.getString(9),
    cursor.getString(10),
    cursor.getLong(11),
    cursor.getLong(12),
    cursor.getLong(13),
    cursor.getLong(14),
    cursor.getLong(15),
    adapters.adapters.permissionAdapter.decode(cursor.getString(16)!!),
    cursor.getBoolean(17),
    cursor.getBoolean(18)!!,
    cursor.getString(19)!!,
    cursor.getString(20)!!,
    cursor.getString(21)!!,
    cursor.getString(22)!!,
    cursor.getString(23),
    cursor.getLong(24)!!,
    cursor.getString(25),
    cursor.getString(26),
    cursor.getLong(27),
    cursor.getLong(28),
    adapters.adapters.uploadStatusAdapter.decode(cursor.getString(29)!!),
    cursor.getString(30)!!,
  )
}

/*
 * Maps one cursor row of 31 columns into a ClipModel by spreading the values into
 * ClipModelFactory2 and casting the result. Columns 2, 16 and 29 go through decodeColumn with the
 * clip type, permission and upload status adapters.
 */
package app.clip2

import app.cash.sqldelight.db.SqlCursor

internal class ClipCursorMapper5 (private val database: ClipQueries) : (SqlCursor) -> ClipModel {
  private val factory = ClipModelFactory2

  /**
   * Each !! throws NullPointerException on a null column before the factory runs; for example, a
   * null at column 24 fails here. The final cast throws ClassCastException if the factory returns
   * anything other than a ClipModel.
   */
  override operator fun invoke(cursor: SqlCursor): ClipModel = factory(
    *arrayOf<Any?>(
      cursor.getString(0)!!,
      cursor.getString(1)!!,
      decodeColumn(cursor, 2, database.adapters.clipTypeAdapter),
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
      decodeColumn(cursor, 16, database.adapters.permissionAdapter),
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
      decodeColumn(cursor, 29, database.adapters.uploadStatusAdapter),
      cursor.getString(30)!!
    )
  ) as ClipModel
}

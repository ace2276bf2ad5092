/*
 * Maps one cursor row of 26 columns into a LorleDexView through DownloadClipModelFactory2,
 * decoding the clip type and permission with the adapters on database.clipModelAdapter.
 */
package app.clip2

import app.cash.sqldelight.db.SqlCursor

internal class DownloadClipCursorMapper (private val database: LorleDexViewQueries) : (SqlCursor) -> LorleDexView {
  private val factory = DownloadClipModelFactory2

  /**
   * Column 2 is decoded only when non-null, so a null clip type stays null, which the factory
   * accepts. Columns with !! throw NullPointerException before the factory is reached; for
   * example, a null duration at column 15 fails here.
   */
  override operator fun invoke(cursor: SqlCursor): LorleDexView = factory(
    arrayOf<Any?>(
      cursor.getString(0)!!,
      cursor.getString(1)!!,
      cursor.getString(2)?.let { database.clipModelAdapter.clipTypeAdapter.decode(it) },
      cursor.getString(3)!!,
      cursor.getString(4)!!,
      cursor.getLong(5),
      cursor.getString(6)!!,
      cursor.getString(7)!!,
      cursor.getLong(8),
      cursor.getLong(9),
      cursor.getLong(10),
      cursor.getLong(11),
      cursor.getString(12)!!,
      cursor.getString(13)!!,
      cursor.getLong(14),
      cursor.getLong(15)!!,
      decodeColumn(cursor, 16, database.clipModelAdapter.permissionAdapter),
      cursor.getString(17)!!,
      cursor.getString(18)!!,
      cursor.getLong(19)!!,
      cursor.getLong(20)!!,
      cursor.getString(21)!!,
      cursor.getLong(22),
      cursor.getLong(23),
      cursor.getString(24),
      cursor.getBoolean(25)
    )
  )
}

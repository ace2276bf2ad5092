/*
 * Turns one SqlCursor row into a LorleDexView by reading 26 columns by position, decoding column 2
 * through the clip type adapter when it is not null and column 16 through decodeColumn with the
 * permission adapter, then passing the values in order to DownloadClipModelFactory.
 */
package app.clip2

import app.cash.sqldelight.db.SqlCursor

class ClipCursorMapper4(
    private val queries: LorleDexViewQueries,
) : (SqlCursor) -> LorleDexView {
    private val mapper = DownloadClipModelFactory

    override fun invoke(cursor: SqlCursor): LorleDexView {
      val clipType = cursor.getString(2)?.let {
          queries.clipModelAdapter.clipTypeAdapter.decode(it)
      }

      // Columns read with !! throw on NULL, while those read without it pass NULL through, so the
      // row's column order and the factory's argument order must agree.
      return mapper(arrayOf(
        cursor.getString(0)!!,
        cursor.getString(1)!!,
        clipType,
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
        decodeColumn(cursor,
                16,
                queries.clipModelAdapter.permissionAdapter),
        cursor.getString(17)!!,
        cursor.getString(18)!!,
        cursor.getLong(19)!!,
        cursor.getLong(20)!!,
        cursor.getString(21)!!,
        cursor.getLong(22),
        cursor.getLong(23),
        cursor.getString(24),
        cursor.getBoolean(25)
      ))

  }
}

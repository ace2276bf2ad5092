/*
 * Turns one OriginClipGalleryView row into a model, reading twenty columns in view order through
 * the gallery queries' adapters.
 */
package app.clip2

import app.cash.sqldelight.db.SqlCursor

/**
 * Maps one OriginClipGalleryView row, columns 0 to 19 in view order, through ClipModelConstructor.
 */
internal class OriginClipGalleryViewCursorMapper(
  private val queries: ClipGalleryQueries,
) : (SqlCursor) -> OriginClipGalleryView {
  /**
   * Columns 2 and 17 may be NULL and are decoded only when present. Columns 11, 15 and 16 pass
   * through as nullable. Every other column, 7 included, must be non-null or the read throws.
   */
  override fun invoke(cursor: SqlCursor): OriginClipGalleryView = ClipModelConstructor(
    cursor.getString(0)!!,
    cursor.getString(1)!!,
    cursor.getString(2)?.let { queries.adapters.clipTypeAdapter.decode(it) },
    cursor.getString(3)!!,
    cursor.getString(4)!!,
    cursor.getString(5)!!,
    cursor.getString(6)!!,
    decodeColumn(cursor, 7, queries.adapters.permissionAdapter),
    cursor.getBoolean(8),
    cursor.getBoolean(9),
    cursor.getString(10)!!,
    cursor.getString(11),
    cursor.getLong(12)!!,
    cursor.getLong(13)!!,
    cursor.getString(14)!!,
    cursor.getLong(15),
    cursor.getLong(16),
    cursor.getString(17)?.let { queries.adapters.uploadStatusAdapter.decode(it) },
    cursor.getString(18)!!,
    cursor.getLong(19)!!,
  )
}

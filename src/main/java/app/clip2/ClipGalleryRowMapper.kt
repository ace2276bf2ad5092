/*
 * Turns one SQL cursor row into a clip model by reading columns by their position. The row mapper
 * is handed to query code as a plain function, so its column order must match the SELECT exactly.
 */
package app.clip2

import app.cash.sqldelight.db.SqlCursor

class ClipGalleryRowMapper(
    private val adapter: ClipQueries
) : (SqlCursor) -> Any? {
    /**
     * Reads columns 0 to 30 in order. Columns marked with !! throw if the database returns NULL
     * there. Columns 2, 16 and 29 are passed to decodeColumn together with the clip type,
     * permission and upload status adapters.
     */
    override fun invoke(cursor: SqlCursor): Any? {
        return ClipModelFromArray(
            cursor.getString(0)!!,
            cursor.getString(1)!!,
            decodeColumn(cursor, 2, adapter.adapters.clipTypeAdapter),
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
            decodeColumn(cursor, 16, adapter.adapters.permissionAdapter),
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
            decodeColumn(cursor, 29, adapter.adapters.uploadStatusAdapter),
            cursor.getString(30)!!
        )
    }
}

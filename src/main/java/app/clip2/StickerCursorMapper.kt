/*
 * Turns a sticker row into an object from ClipStickerFactory by reading 13 columns by position.
 * Size, position, z-order, rotation and type are decoded through the adapters of the given
 * queries.
 */
package app.clip2

import app.cash.sqldelight.db.SqlCursor

class StickerCursorMapper(
    private val queries: ClipStickerQueries
) : Function1<SqlCursor, Any> {
    private val factory = ClipStickerFactory

    override fun invoke(cursor: SqlCursor): Any {
        val id = cursor.getString(0)!!
        // Only column 1 may be NULL; a NULL in any other column throws at its !!.
        return factory(
            id,
            cursor.getString(1),
            cursor.getString(2)!!,
            queries.adapters.widthAdapter.decode(cursor.getDouble(3)!!),
            queries.adapters.heightAdapter.decode(cursor.getDouble(4)!!),
            queries.adapters.xAdapter.decode(cursor.getDouble(5)!!),
            queries.adapters.yAdapter.decode(cursor.getDouble(6)!!),
            queries.adapters.zOrderAdapter.decode(cursor.getLong(7)!!),
            queries.adapters.rotationAdapter.decode(cursor.getDouble(8)!!),
            cursor.getLong(9)!!,
            cursor.getLong(10)!!,
            queries.adapters.stickerTypeAdapter.decode(cursor.getString(11)!!),
            cursor.getString(12)!!
        )
    }
}

/*
 * Turns the current row of a SQL cursor into a clip object. It reads 31 columns by position and
 * passes them, in the same order, to ClipModelFromArrayAlt. Columns 2, 16 and 29 are decoded
 * through the adapters of the given queries object, and the rest go through as read.
 */
package app.clip2

import app.cash.sqldelight.db.SqlCursor
import kotlin.jvm.functions.FunctionN

class ClipCursorMapper(
    private val queries: ClipQueries
) : Function1<SqlCursor, Any> {
    /**
     * Typed as FunctionN because the call below passes 31 arguments, more than the fixed-arity
     * Kotlin function interfaces take.
     */
    private val factory: FunctionN<Any> = ClipModelFromArrayAlt

    override fun invoke(cursor: SqlCursor): Any {
        // Each !! throws if its column is NULL. The value order must match the factory's casts;
        // for example, column 24 is read as a Long and accepted there as any Number.
        return factory(
            cursor.getString(0)!!,                  // id
            cursor.getString(1)!!,                  // accountId
            queries.adapters.clipTypeAdapter.decode(cursor.getString(2)!!),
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
            queries.adapters.permissionAdapter.decode(cursor.getString(16)!!),
            cursor.getBoolean(17),
            cursor.getBoolean(18)!!,
            cursor.getString(19)!!,                 // gameName
            cursor.getString(20)!!,                 // gameVersion
            cursor.getString(21)!!,                 // gamePlatform
            cursor.getString(22)!!,                 // productId
            cursor.getString(23),
            cursor.getLong(24)!!,
            cursor.getString(25),
            cursor.getString(26),
            cursor.getLong(27),
            cursor.getLong(28),
            queries.adapters.uploadStatusAdapter.decode(cursor.getString(29)!!),
            cursor.getString(30)!!                  // talviTixSessionId
        )
    }
}

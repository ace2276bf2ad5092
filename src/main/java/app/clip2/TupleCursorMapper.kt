/*
 * Reads four columns by position, required text and boolean then a nullable long and nullable
 * text, and passes them to ProfileFactory.
 */
package app.clip2

import app.cash.sqldelight.db.SqlCursor

class TupleCursorMapper : Function1<SqlCursor, Any> {
    private val factory: (String, Boolean, Long?, String?) -> Any = ProfileFactory

    override fun invoke(cursor: SqlCursor): Any {
        return factory(
            cursor.getString(0)!!,
            cursor.getBoolean(1)!!,
            cursor.getLong(2),
            cursor.getString(3)
        )
    }
}

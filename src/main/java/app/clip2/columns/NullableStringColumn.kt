package app.clip2.columns

import app.cash.sqldelight.db.SqlCursor

/**
 * Reads a text column that may be NULL.
 */
object NullableStringColumn {
    /**
     * The column's value, or [fallback] when the column is NULL.
     */
    fun read(fallback: String?, cursor: SqlCursor, index: Int): String? = cursor.getString(index) ?: fallback
}

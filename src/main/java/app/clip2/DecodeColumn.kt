package app.clip2

import app.cash.sqldelight.ColumnAdapter
import app.cash.sqldelight.db.SqlCursor

/**
 * Reads a non-null text column and decodes it through the column's adapter.
 */
internal fun <T : Any> decodeColumn(cursor: SqlCursor, index: Int, adapter: ColumnAdapter<T, String>): T =
    adapter.decode(cursor.getString(index)!!)

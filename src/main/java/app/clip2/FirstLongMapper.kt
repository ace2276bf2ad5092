/*
 * Reads column 0 as a Long, and a NULL there throws NullPointerException.
 */
package app.clip2

import app.cash.sqldelight.db.SqlCursor

class FirstLongMapper : Function1<SqlCursor, Long> {
  override fun invoke(cursor: SqlCursor): Long = cursor.getLong(0)!!
}

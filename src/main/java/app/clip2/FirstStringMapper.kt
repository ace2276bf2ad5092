/*
 * Returns column 0 as a String, throwing NullPointerException on SQL NULL.
 */
package app.clip2

import app.cash.sqldelight.db.SqlCursor

class FirstStringMapper : Function1<SqlCursor, String> {
  override fun invoke(cursor: SqlCursor): String = cursor.getString(0)!!
}

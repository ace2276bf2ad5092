package app.clip2

import app.cash.sqldelight.db.SqlCursor

/**
 * Reads the first column as a non-null Long.
 */
internal object LongColumnMapper : kotlin.Function1<SqlCursor, kotlin.Long> {
  /**
   * Throws NullPointerException when column 0 holds SQL NULL.
   */
  override fun invoke(cursor: SqlCursor): kotlin.Long = cursor.getLong(0)!!
}

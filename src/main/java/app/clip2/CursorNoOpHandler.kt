package app.clip2

import app.cash.sqldelight.db.SqlCursor

/**
 * Ignores the cursor.
 */
internal object CursorNoOpHandler : kotlin.Function1<SqlCursor, kotlin.Unit> {
  /**
   * Returns Unit without reading or advancing the cursor.
   */
  override fun invoke(p1: SqlCursor): Unit = Unit
}

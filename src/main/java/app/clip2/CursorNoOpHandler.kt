package app.clip2

import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlCursor

/**
 * Ignores the cursor.
 */
internal object CursorNoOpHandler : kotlin.Function1<SqlCursor, QueryResult<kotlin.Unit>> {
  /**
   * Returns QueryResult.Unit without reading or advancing the cursor.
   */
  override fun invoke(p1: SqlCursor): QueryResult<Unit> = QueryResult.Unit
}

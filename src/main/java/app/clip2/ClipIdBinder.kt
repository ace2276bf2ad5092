/*
 * Binds a single clip id to parameter index 0 of a prepared statement.
 */
package app.clip2

import app.cash.sqldelight.db.SqlPreparedStatement

class ClipIdBinder(
    private val clipId: String
) : (SqlPreparedStatement) -> Unit {
    override fun invoke(stmt: SqlPreparedStatement) {
        stmt.bindString(0, clipId)
    }
}

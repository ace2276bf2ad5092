/*
 * Binds a deleted clip's id as parameter 0 of a one-parameter statement and reports
 * DeletedClipModel as the changed table; DeletedClipQueries.deleteDeletedClip uses both.
 */
package app.clip2

import app.cash.sqldelight.db.SqlPreparedStatement

internal class DeletedClipIdBinder2(private val clipId: String) : (SqlPreparedStatement) -> Unit {
  override fun invoke(statement: SqlPreparedStatement) {
    statement.bindString(0, clipId)
  }
}

public object DeletedClipInsertEmitter : ((String) -> Unit) -> Unit {
  override fun invoke(emit: (tableName: String) -> Unit) {
    emit("DeletedClipModel")
  }
}

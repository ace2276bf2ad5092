package app.clip2

import x4.e_2

/**
 * Binds the clip id to the statement's only parameter, at index 0.
 */
internal class DeletedClipIdBinder2(private val clipId: String) : (e_2) -> Unit {
  override fun invoke(statement: e_2) {
    statement.e(0, clipId)
  }
}

public object DeletedClipInsertEmitter : ((String) -> Unit) -> Unit {
  override fun invoke(emit: (tableName: String) -> Unit) {
    emit("DeletedClipModel")
  }
}

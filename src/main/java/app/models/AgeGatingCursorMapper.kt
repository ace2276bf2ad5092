/*
 * Maps a cursor row to an AgeGatingModel, reading column 0 as the id, which must not be null, and
 * column 1 as the nullable flag.
 */
package app.models

import app.cash.sqldelight.db.SqlCursor

class AgeGatingCursorMapper(
  private val factory: (id: String, isAbove14: Boolean?) -> AgeGatingModel =
      AgeGatingModelFactory
) : (SqlCursor) -> AgeGatingModel {
  override fun invoke(cursor: SqlCursor): AgeGatingModel = factory(
    cursor.getString(0)!!,
    cursor.getBoolean(1)
  )
}

/*
 * Maps a cursor row to a StaticContentManifestModel, reading column 0 as the id and column 1 as
 * the JSON text. A null in either column throws.
 */
package app.models

import app.cash.sqldelight.db.SqlCursor

class StaticContentManifestCursorMapper(
  private val factory: (id: String, jsonString: String) -> StaticContentManifestModel =
      StaticContentManifestFactory
) : (SqlCursor) -> StaticContentManifestModel {
  override fun invoke(cursor: SqlCursor): StaticContentManifestModel = factory(
    cursor.getString(0)!!,
    cursor.getString(1)!!
  )
}

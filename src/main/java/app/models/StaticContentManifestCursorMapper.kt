package app.models

import x4.c_2

class StaticContentManifestCursorMapper(
  private val factory: (id: String, jsonString: String) -> StaticContentManifestModel =
      StaticContentManifestFactory
) : (c_2) -> StaticContentManifestModel {
  /**
   * Columns are id then jsonString; a null in either makes !! throw.
   */
  override fun invoke(cursor: c_2): StaticContentManifestModel = factory(
    cursor.getString(0)!!,
    cursor.getString(1)!!
  )
}

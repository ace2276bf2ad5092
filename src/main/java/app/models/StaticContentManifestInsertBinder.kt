package app.models

import x4.e_2

class StaticContentManifestInsertBinder(
  private val model: StaticContentManifestModel
) : (e_2) -> Unit {
  /**
   * id binds to index 0 and jsonString to 1; the order must match the statement's placeholders.
   */
  override fun invoke(statement: e_2): Unit {
    statement.e(0, model.id)
    statement.e(1, model.jsonString)
  }
}

package app.models

import x4.c_2

class AgeGatingCursorMapper(
  private val factory: (id: String, isAbove14: Boolean?) -> AgeGatingModel =
      AgeGatingModelFactory
) : (c_2) -> AgeGatingModel {
  /**
   * Column 0 must be non-null, or !! throws; column 1 may be null.
   */
  override fun invoke(cursor: c_2): AgeGatingModel = factory(
    cursor.getString(0)!!,
    cursor.getBoolean(1)
  )
}

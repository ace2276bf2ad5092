package app.models

import x4.e_2

class AgeGatingInsertBinder(
  private val isAbove14: Boolean?
) : (e_2) -> Unit {
  /**
   * Binds only isAbove14, at parameter index 0; nulls pass through.
   */
  override fun invoke(statement: e_2): Unit =
      statement.h(0, isAbove14)
}

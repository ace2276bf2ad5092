/*
 * Emits the AgeGatingModel table name, as AgeGatingTableEmitter does, for the notification in
 * deleteAgeGating.
 */
package app.models

object AgeGatingTableListener : (Function1<String, Unit>) -> Unit {
  override fun invoke(emit: Function1<String, Unit>): Unit =
      emit("AgeGatingModel")
}

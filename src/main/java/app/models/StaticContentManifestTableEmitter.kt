package app.models

/**
 * Emits "StaticContentManifestModel", which must match the table's name in SQL.
 */
object StaticContentManifestTableEmitter : (Function1<String, Unit>) -> Unit {
  override fun invoke(emit: Function1<String, Unit>): Unit =
      emit("StaticContentManifestModel")
}

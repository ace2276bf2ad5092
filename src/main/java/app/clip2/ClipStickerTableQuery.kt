/*
 * Passes the single table name ClipStickerModel to the emit callback it receives.
 */
package app.clip2

class ClipStickerTableQuery : Function1<(String) -> Unit, Unit> {
  override fun invoke(emit: (String) -> Unit) {
    emit("ClipStickerModel")
  }
}

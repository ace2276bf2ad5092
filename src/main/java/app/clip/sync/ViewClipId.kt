/*
 * Data class wrapping a single string id, so equality and hashing follow that id.
 */
package app.clip.sync

data class ViewClipId(
  val id: String,
)

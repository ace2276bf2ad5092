/*
 * Carries a clip id and the favorite flag to set on it.
 */
package app.clip.sync

data class ClipFavorite(
  val clipId: String,
  val favorite: Boolean
)

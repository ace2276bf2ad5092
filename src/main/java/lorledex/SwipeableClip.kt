/*
 * Identifies one clip in a swipeable list, along with its thumbnail.
 */
package lorledex

import app.clip.sync.ClipType

data class SwipeableClip(
  val clipId: String,
  val originClipId: String,
  val accountId: String,
  val clipType: ClipType?,
  val thumbnailUrl: String
)

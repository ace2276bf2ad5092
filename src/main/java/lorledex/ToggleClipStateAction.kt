package lorledex

import app.clip.sync.ClipFavorite
import app.clip.ClipElement

class ToggleClipStateAction(
  private val onToggle: (ClipFavorite) -> Unit,
  private val clip: ClipFavorite
) : () -> ClipElement.ClickResult {
  override fun invoke(): ClipElement.ClickResult {
    // The held clip is never changed, so repeated clicks send the same flipped value.
    val favoriteState = !clip.favorite
    val favoriteClip = ClipFavorite(clip.clipId, favoriteState)
    onToggle.invoke(favoriteClip)
    return ClipElement.ClickResult.Consumed
  }
}

/*
 * Flips a clip's favorite flag. A favorite clip goes to onToggle as ClipFavorite(clipId, false),
 * and the click returns NoOpAction.
 */
package lorledex

import app.clip.sync.ClipFavorite
import ui.button.Button2 as ClipElement

class ToggleClipStateAction(
  private val onToggle: (ClipFavorite) -> Unit,
  private val clip: ClipFavorite
) : () -> ClipElement.ClickAction {
  override fun invoke(): ClipElement.ClickAction {
    val favoriteState = !clip.favorite
    val favoriteClip = ClipFavorite(clip.clipId, favoriteState)
    onToggle.invoke(favoriteClip)
    return ClipElement.ClickAction.NoOpAction
  }
}

/*
 * Builds a close element that is always enabled and uses the close label for its title, subtitle
 * and action key. A click forwards CloseElementEvent.Close to the callback and reports the click
 * as consumed.
 */
package lorledex

import app.clip.ClipElement
import app.sticker.KeyedThunk
import app.localization.LocalizedStrings2 as LocalizedStrings

class CloseElementFlow(private val onClose: (CloseElementEvent) -> Unit) : suspend (LocalizedStrings) -> ClipElement {

  override suspend fun invoke(localized: LocalizedStrings): ClipElement {
    val title = localized.strings.closeLabel()
    val subtitle = ClipElement.Subtitle.Text(localized.strings.closeLabel())
    val icon = ClipElement.Icon.Close
    val actionLabel = localized.strings.closeLabel()
    return ClipElement(
      title = title,
      subtitle = subtitle,
      icon = icon,
      isEnabled = true,
      action = KeyedThunk(actionLabel) {
        onClose(CloseElementEvent.Close)
        ClipElement.ClickResult.Consumed
      }
    )
  }
}

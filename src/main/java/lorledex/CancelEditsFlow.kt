/*
 * Builds the close-icon element for cancelling edits. It is enabled only while the content is not
 * busy. A click sends CloseElementEvent.CancelEdits to the callback and marks the click as
 * consumed.
 */
package lorledex

import app.clip.ClipElement
import app.sticker.KeyedThunk
import app.localization.LocalizedStrings2 as LocalizedStrings

class CancelEditsFlow(private val onCancelEdits: (CloseElementEvent) -> Unit) : suspend (LocalizedStrings, ContentBusyState) -> ClipElement {

  override suspend fun invoke(localized: LocalizedStrings, busyState: ContentBusyState): ClipElement {
    val isBusy = busyState.isBusy
    // The title and the action key both come from the same cancel-edits string.
    val title = localized.strings.cancelEditsLabel()
    val icon = ClipElement.Icon.Close
    val actionLabel = localized.strings.cancelEditsLabel()
    return ClipElement(
      title = title,
      icon = icon,
      isEnabled = !isBusy,
      action = KeyedThunk(actionLabel) {
        onCancelEdits(CloseElementEvent.CancelEdits)
        ClipElement.ClickResult.Consumed
      }
    )
  }
}

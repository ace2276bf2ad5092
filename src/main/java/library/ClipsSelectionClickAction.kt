/*
 * Turns a call with no arguments into a ClipsSelectionButtonClicked event for onEvent.
 */
package library

internal class ClipsSelectionClickAction(private val onEvent: (LibraryButton) -> Unit) :
  () -> Unit {
  override fun invoke() =
    onEvent(LibraryButton.ClipsSelectionButtonClicked)
}

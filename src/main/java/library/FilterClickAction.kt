/*
 * Turns a call with no arguments into a FilterButtonClicked event for onEvent.
 */
package library

internal class FilterClickAction(private val onEvent: (LibraryButton) -> Unit) : () -> Unit {
  override fun invoke() = onEvent(LibraryButton.FilterButtonClicked)
}

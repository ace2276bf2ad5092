/*
 * Action that writes the negation of the value captured at construction into the flow.
 */
package app.debug.settings

import kotlinx.coroutines.flow.MutableStateFlow

internal class ToggleBooleanAction(
  private val stateFlow: MutableStateFlow<Boolean>,
  private val value: Boolean
) : () -> Unit {
  override fun invoke() {
    stateFlow.value = !value
  }
}

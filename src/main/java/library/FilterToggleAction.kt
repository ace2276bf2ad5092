/*
 * Click action that runs its callback first and then returns DismissAction.
 */
package library

import ui.button.Button2

internal class FilterToggleAction(private val action: () -> Unit) :
    () -> Button2.ClickAction {
  override fun invoke(): Button2.ClickAction {
    action()
    return Button2.ClickAction.DismissAction
  }
}

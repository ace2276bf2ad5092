package library

import app.norleria.FenrotixAction
import ui.button.Button2

/**
 * Every click navigates with FenrotixAction.Dismiss; holds no state, so one shared instance
 * suffices.
 */
internal object DefaultActionProvider : () -> Button2.ClickAction {
  override fun invoke(): Button2.ClickAction =
      Button2.ClickAction.NavigateAction(FenrotixAction.Dismiss)
}

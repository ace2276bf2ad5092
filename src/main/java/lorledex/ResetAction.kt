/*
 * Runs the callback first and then returns DismissAction, so every invocation performs the
 * callback and dismisses.
 */
package lorledex

import ui.button.Button2

class ResetAction(private val callback: () -> Unit) : Function0<Button2.ClickAction> {
    override fun invoke(): Button2.ClickAction {
        callback()
        return Button2.ClickAction.DismissAction
    }
}

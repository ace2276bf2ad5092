/*
 * Wraps a callback as a button click handler that always runs it and then answers DismissAction.
 */
package library

import ui.button.Button2 as Button

internal class DelegatingAction(
    private val callback: () -> Unit,
) : () -> Button.ClickAction {

    override fun invoke(): Button.ClickAction {
        callback()
        
        return Button.ClickAction.DismissAction
    }
}

/*
 * Wraps a lambda that produces a ClickAction and calls it on every invocation.
 */
package library

import ui.button.Button2.ClickAction

class CastToNavigationActionAlt(private val action: () -> ClickAction) : () -> ClickAction {
    override fun invoke(): ClickAction = action()
}

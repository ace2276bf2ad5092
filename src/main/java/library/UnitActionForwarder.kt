package library

import ui.button.Button2

/**
 * Wraps a one-argument lambda as a click handler. Calling invoke forwards the argument to it and
 * answers [Button2.ClickAction.NoOpAction], as the action itself navigates nowhere.
 */
class UnitActionForwarder<T>(private val action: (T) -> Unit) : (T) -> Button2.ClickAction {
    override fun invoke(value: T): Button2.ClickAction {
        action(value)
        return Button2.ClickAction.NoOpAction
    }
}

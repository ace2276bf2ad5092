package drarofen

import editbutton.EditButtonState

/**
 * A lambda which invokes the given controller on invocation.
 */
class InvokeController(val controller: EditButtonState) : () -> Unit {
    /**
     * Forwards every invocation with no guard, so repeated calls each reach onClick.
     */
    override fun invoke() {
        controller.onClick()
    }
}

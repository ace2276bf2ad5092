package app.library.ui

import app.clipping.FilterOptions

/**
 * Forwards a click to the unseen button of the filter options.
 *
 * @property state The current [FilterOptions] whose unseen button handler is invoked.
 */
class SecondActionInvoker(
    private val state: FilterOptions
) : () -> Unit {
    /**
     * Invokes the unseen button's click handler, if one is set.
     */
    override fun invoke() {
        // A null handler makes the click do nothing rather than fail.
        state.unseenButton.toggleHandler?.invoke()
    }
}

package app.library.ui

import app.clipping.FilterOptions

/**
 * Forwards a click to the favorites button of the filter options.
 *
 * @property state The current [FilterOptions] whose favorites button handler is invoked.
 */
class PrimaryActionInvoker(
    private val state: FilterOptions
) : () -> Unit {
    /**
     * Invokes the favorites button's click handler, if one is set.
     */
    override fun invoke() {
        // A null handler makes the click do nothing rather than fail.
        state.favoritesButton.toggleHandler?.invoke()
    }
}

/*
 * Signals the owner to dismiss its tooltip at most once.
 */
package app.sticker

class HasDismissedFilterCollector(private val owner: TooltipStatusProviderImpl) {

    fun collect(pair: Pair<Boolean, Boolean>) {
        val (tooltipDisplayed, hasDismissed) = pair
        // Fires only for a displayed tooltip whose pair is not yet dismissed; setting
        // owner.hasDismissed blocks repeats.
        if (!owner.hasDismissed && tooltipDisplayed && !hasDismissed) {
            owner.dismissSignal.emit(Unit)
            owner.hasDismissed = true
        }
    }
}

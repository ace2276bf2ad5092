/*
 * Shows a tip only if tips exist, tipIndex is below 10 and the setting is explicitly true, with
 * null counting as off. Both the filter section and selection mode must be closed. For example,
 * tipIndex 10 gives false.
 */
package library

import clips.filter.ClipsFilterState

class ShowTipCondition(private val tipCount: Int) {
    operator fun invoke(
        tipIndex: Long,
        isShowTipEnabled: Boolean?,
        filterState: ClipsFilterState,
        selectionState: ClipsSelectionState,
    ): Boolean {
        return tipCount > 0 &&
            tipIndex < 10 &&
            isShowTipEnabled == true &&
            filterState.isFilterSectionShown.not() &&
            selectionState.isClipsSelectionShown.not()
    }
}

/*
 * The tutorial may run only with a timeout under 10, enabled exactly true (null counts as false),
 * and neither filter section nor clip selection shown.
 */
package library

import clips.filter.ClipsFilterState

internal class TutorialFlowCondition {
    fun invoke(
        timeout: Long,
        enabled: Boolean?,
        filters: ClipsFilterState,
        selection: ClipsSelectionState
    ): Boolean = timeout < 10L &&
        enabled == true &&
        !filters.isFilterSectionShown &&
        !selection.isClipsSelectionShown
}

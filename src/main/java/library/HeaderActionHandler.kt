/*
 * Handles the two header buttons. FILTER flips whether the filter section is shown and sends the
 * new filter state through StateUpdater.updateState. SELECT flips selection mode on the shared
 * selection flow.
 */
package library

import clips.filter.ClipsFilterState
import kotlinx.coroutines.flow.MutableStateFlow
import library.StateUpdater.updateState
import kotlinx.coroutines.flow.update

internal class HeaderActionHandler(
    private val filterStateFlow: MutableStateFlow<ClipsFilterState>,
    private val selectionState: MutableStateFlow<ClipsSelectionState>,
    private val syncManagers: LibraryViewModel,
) {
    operator fun invoke(headerAction: HeaderAction) {
        val paginatedClipsSyncManager = syncManagers.paginatedClipsSyncManager
        when (headerAction) {
            HeaderAction.FILTER -> {
                val value = filterStateFlow.value
                val updatedState = value.copy(
                    isFilterSectionShown = !value.isFilterSectionShown,
                )

                // Only the visibility flag changes, yet the state still goes through updateState
                // with the sync manager, as a real filter change does.
                updateState(updatedState, filterStateFlow, paginatedClipsSyncManager)
            }

            HeaderAction.SELECT -> {
                // Toggling selection mode also clears the current selection
                selectionState.update { value ->
                    ClipsSelectionState(isClipsSelectionShown = value.isClipsSelectionShown.not())
                }
            }
        }
    }
}

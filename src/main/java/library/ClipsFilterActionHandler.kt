/*
 * Applies one filter action to the current filter snapshot and passes the new state, along with
 * the paginated clips sync manager, to StateUpdater.updateState.
 */
package library

import clips.filter.ClipsFilterState
import kotlinx.coroutines.flow.MutableStateFlow
import library.StateUpdater.updateState

internal class ClipsFilterActionHandler(
    private val filterStateFlow: MutableStateFlow<ClipsFilterState>,
    private val syncManagers: LibraryViewModel,
) {
    operator fun invoke(action: ClipsFilterAction) {
        val paginatedClipsSyncManager = syncManagers.paginatedClipsSyncManager
        val value = filterStateFlow.value
        val updatedState = when (action) {
            is ClipsFilterAction.GameTypeToggled -> {
                // The game type is set to the action's value, so choosing it twice does not clear
                // it, while the two boolean filters below flip on every action.
                value.copy(selectedGameType = action.gameType)
            }

            ClipsFilterAction.FavoritesToggled -> {
                value.copy(isFavoriteSelected = value.isFavoriteSelected.not())
            }

            ClipsFilterAction.UnseenToggled -> {
                value.copy(isUnseenSelected = value.isUnseenSelected.not())
            }
        }

        updateState(updatedState, filterStateFlow, paginatedClipsSyncManager)
    }
}

/*
 * Stores a new filter state and asks for a paginated clip sync only when that state has active
 * filters.
 */
package library

import app.clip.sync.PaginatedClipsSyncRequest
import app.sync.ValueFlowHolder
import clips.filter.ClipsFilterState
import clips.filter.hasActiveFilters
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

object StateUpdater {
  fun updateState(
      updatedState: ClipsFilterState,
      mutableStateFlow: MutableStateFlow<ClipsFilterState>,
      events: ValueFlowHolder<PaginatedClipsSyncRequest>
  ) {
    // The lambda ignores the old value, so this is a plain replace.
    mutableStateFlow.update { updatedState }

    // With no active filters, only the stored state changes and no sync request is emitted.
    if (updatedState.hasActiveFilters()) {
        val syncRequest = PaginatedClipsSyncRequest(null, updatedState)
        events.emit(syncRequest)
    }
  }
}

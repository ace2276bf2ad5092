/*
 * Contract that extends ValueFlowHolder over clip update models and streams one clip's save state
 * by id.
 */
package app.clip.sync

import app.sync.ValueFlowHolder
import kotlinx.coroutines.flow.Flow

interface ClipSaveStatusRepository :
    ValueFlowHolder<ClipUpdater.UpdateClipModel> {
    fun observeSaveState(clipId: String): Flow<SaveState>

    enum class SaveState {
        Saving,
        NotSaving
    }
}

/*
 * Builds two settings rows for completed clips: a count of the given ids, and a bulk-delete item
 * that BulkDeleteSectionFactory creates from the same ids and sync state.
 */
package app.debug.settings

import debugsettings.DebugSettingsFeatureImpl
import app.settings2.SettingsItem
import app.settings2.SettingsItem.ValueItem
import app.sync.ClipId
import app.sync.SyncState

internal class CompletedClipsEntriesFlow(
    private val repository: DebugSettingsFeatureImpl,
) : suspend (SyncState<*>?, List<ClipId>) -> List<SettingsItem> {
    /**
     * An empty list gives the count "0". syncState may be null and is passed on unchanged.
     */
    override suspend fun invoke(
        syncState: SyncState<*>?,
        completedClips: List<ClipId>,
    ) = listOf(
        ValueItem(
            id = "clips_completedClipsCount",
            key = "Completed Clips Count:",
            value = completedClips.size.toString(),
        ),
        BulkDeleteSectionFactory.createBulkDeleteItem(
            repository = repository,
            baseId = "deleteCompletedClips",
            bigName = "Completed Clips",
            clipIds = completedClips,
            syncState = syncState,
        ),
    )
}

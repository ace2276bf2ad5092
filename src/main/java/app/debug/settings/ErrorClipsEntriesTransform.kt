/*
 * Builds the two settings rows for error clips from the current sync state and the list of error
 * clips. The first is a count row whose value is the list size. The second is a bulk delete row
 * made by BulkDeleteSectionFactory from the helper, the list and the state. An empty list gives a
 * count of "0".
 */
package app.debug.settings

import app.settings2.SettingsItem
import app.sync.SyncState
import debugsettings.ClipsHelper

/**
 * Builds the error clip count entry and the bulk delete entry for error clips.
 */
class ErrorClipsEntriesTransform(
    private val clipHelper: ClipsHelper,
) : suspend (SyncState<*>?, List<ClipsEntry>) -> List<SettingsItem> {
    override suspend operator fun invoke(
        state: SyncState<*>?,
        clips: List<ClipsEntry>
    ): List<SettingsItem> = listOf(
        SettingsItem.ValueItem(
            stableId = "clips_errorClipsCount",
            title = "Error Clips Count:",
            value = clips.size.toString(),
        ),
        BulkDeleteSectionFactory.createBulkDeleteItem(
            repository = clipHelper,
            baseId = "clips_deleteErrorClips",
            bigName = "Error Clips",
            clipIds = clips,
            syncState = state,
        ),
    )
}

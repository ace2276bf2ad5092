package app.debug.settings

import app.settings2.SettingsItem
import app.sticker.KeyedThunk
import app.sync.ClipId
import app.sync.SyncState
import debugsettings.DebugSettingsFeatureImpl
import ui.button.LegacyButton

/** Creates the debug UI bulk delete button for the given clips.
 * The button has no click handler when there are no clips or while deletion is pending.
 *
 * @param [debugSettings] passed to the delete action of the button
 * @param bulkDeleteID unique identifier for the debug UI bulk delete button item
 * @param name descriptive string of the type of clips to delete
 * @param clips list of clips to be deleted by this button
 * @param clipsSyncState current sync state of the clips
 *
 * @return [SettingsItem.ButtonItem] to display debug settings bulk delete button
 */
fun createBulkDeleteItem(
    debugSettings: DebugSettingsFeatureImpl,
    bulkDeleteID: String,
    name: String,
    clips: List<ClipId>,
    clipsSyncState: SyncState<*>?,
): SettingsItem.ButtonItem {
    val buttonTitle: String
    val buttonHandler: (() -> Unit)?

    if (clips.isEmpty()) {
        // The empty check runs first, so an empty list shows "Delete <name>: 0" even while a sync
        // is pending.
        buttonTitle = "Delete $name: ${clips.size}"
        buttonHandler = null
    } else if (clipsSyncState is SyncState.Pending) {
        // Pending wins only for a non-empty list; the count stays in the title.
        buttonTitle = "Deleting $name: ${clips.size} ..."
        buttonHandler = null
    } else {
        buttonTitle = "Delete $name: ${clips.size}"
        // The tracking selector embeds the count; e.g. three clips give "BulkDelete3".
        buttonHandler = KeyedThunk(
            trackingSelector = "BulkDelete" + clips.size,
            callback = OriginClipIdsAction(
                clips,
                debugSettings
            )
        )
    }

    return SettingsItem.ButtonItem(bulkDeleteID, LegacyButton(buttonText = buttonTitle, clickHandler = buttonHandler))
}

/**
 * The bulk delete button as the clip rows build it; see [createBulkDeleteItem].
 */
object BulkDeleteSectionFactory {
    internal fun createBulkDeleteItem(
        repository: DebugSettingsFeatureImpl,
        baseId: String,
        bigName: String,
        clipIds: List<ClipId>,
        syncState: SyncState<*>?,
    ): SettingsItem.ButtonItem = app.debug.settings.createBulkDeleteItem(repository, baseId, bigName, clipIds, syncState)
}

/*
 * Builds the debug settings rows for processing clips, returned in this order: their count, a
 * button that creates one locally, and a bulk-delete entry. It follows the same pattern as the
 * initialized-clips collector, but tags the create action with UploadStatus.Processing.
 */
package app.debug.settings

import app.clip.sync.UploadStatus
import app.settings2.SettingsItem
import app.sticker.KeyedThunk
import app.sync.SyncState
import debugsettings.DebugSettingsFeatureImpl
import ui.button.LegacyButton

internal class ProcessingClipsEntriesCollector(
  private val clipsHelper: DebugSettingsFeatureImpl
) {

  suspend operator fun invoke(scope: SyncState<*>?, clips: List<Clip>): List<SettingsItem> {
    // The count is the size of the given list: three clips show "3", and an empty list shows "0".
    val uploadingClipsSettingsItem =
      SettingsItem.ValueItem(
        "clips_processingClipsCount",
        "Processing Clips Count:",
        clips.size.toString()
      )

    val deleteUploadingClipsSettingsItem = BulkDeleteSectionFactory.createBulkDeleteItem(
      clipsHelper,
      "deleteProcessingClips",
      "Processing Clips",
      clips,
      scope
    )

    val createProcessingClipButton = LegacyButton(
      text = "Create a Processing Clip Locally",
      icon = "",
      action = KeyedThunk(UploadStatus.Processing, DebugProcessingStateSetter(clipsHelper)),
    )
    val createProcessingClipButtonSettingsItem = SettingsItem.ButtonItem(
      "clips_createProcessingClipButton",
      createProcessingClipButton
    )

    return listOf(
      uploadingClipsSettingsItem,
      createProcessingClipButtonSettingsItem,
      deleteUploadingClipsSettingsItem
    )
  }
}

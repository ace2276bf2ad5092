/*
 * Builds the debug settings rows for clips in the initialized state: a count, a button that
 * creates one locally, and a bulk-delete entry. The caller supplies the already filtered clip list
 * and the sync scope, and the rows come back in that fixed order.
 */
package app.debug.settings

import app.settings2.SettingsItem
import app.sticker.KeyedThunk
import app.sync.SyncState
import debugsettings.DebugSettingsFeatureImpl
import ui.button.LegacyButton

internal class InitializedClipsEntriesCollector(
  private val clipsHelper: DebugSettingsFeatureImpl
) {

  suspend operator fun invoke(scope: SyncState<*>?, clips: List<Clip>): List<SettingsItem> {
    val initializedClipsSettingsItem =
      SettingsItem.ValueItem(
        "clips_initializedClipsCount",
        "Initialized Clips Count:",
        clips.size.toString()
      )

    // Scope may be null; it is passed unchanged to the bulk-delete factory together with the clips
    // to delete.
    val deleteInitializedClipsSettingsItem = BulkDeleteSectionFactory.createBulkDeleteItem(
      clipsHelper,
      "clips_deleteInitializedClips",
      "Initialized Clips",
      clips,
      scope
    )

    val createInitializedClipButton = LegacyButton(
      text = "Create an Initialized Clip Locally",
      icon = "",
      action = KeyedThunk(null, DebugInitializedStateSetter(clipsHelper)),
    )
    val createInitializedClipButtonSettingsItem = SettingsItem.ButtonItem(
      "clips_createInitializedClipButton",
      createInitializedClipButton
    )

    return listOf(
      initializedClipsSettingsItem,
      createInitializedClipButtonSettingsItem,
      deleteInitializedClipsSettingsItem
    )
  }
}

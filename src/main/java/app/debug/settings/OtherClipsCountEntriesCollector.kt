/*
 * Groups three already built count rows into a list in rates, capturing, remote-images order; it
 * adds no rows and computes nothing itself.
 */
package app.debug.settings

import app.settings2.SettingsItem

internal class OtherClipsCountEntriesCollector {

  suspend operator fun invoke(
    ratesClipsCountSettingsItem: SettingsItem.ValueItem,
    capturingClipsCountSettingsItem: SettingsItem.ValueItem,
    remoteImagesCountSettingsItem: SettingsItem.ValueItem
  ): List<SettingsItem> {
    return listOf(
      ratesClipsCountSettingsItem,
      capturingClipsCountSettingsItem,
      remoteImagesCountSettingsItem
    )
  }
}

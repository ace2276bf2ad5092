package app.debug.settings

import app.settings2.SettingsItem

/**
 * Combines the two test clip buttons into one list.
 */
class TestClipEntriesCombiner : suspend (SettingsItem.ButtonItem, SettingsItem.ButtonItem) -> List<SettingsItem.ButtonItem> {
    /**
     * Order is fixed: i1 comes first, then i2.
     */
    override suspend operator fun invoke(
        i1: SettingsItem.ButtonItem,
        i2: SettingsItem.ButtonItem,
    ): List<SettingsItem.ButtonItem> = listOf(i1, i2)
}

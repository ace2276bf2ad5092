/*
 * Wraps the given list of settings items in a File Cache section under the key filesystem and
 * emits it once to the supplied collector. An empty list still emits a section, with no items.
 */
package app.debug.settings

import app.common.Section
import app.settings2.SettingsItem
import kotlinx.coroutines.flow.FlowCollector

class FileSystemSectionBuilder {
    suspend operator fun invoke(collector: FlowCollector<SettingsItem>, values: List<SettingsItem>) {
        collector.emit(
            SettingsItem.SectionItem(
                "filesystem",
                Section(
                    title = "File Cache",
                    items = values
                )
            )
        )
    }
}

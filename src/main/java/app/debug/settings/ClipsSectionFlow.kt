/*
 * Merges several flows of settings items into one flow of a single section titled "Clips" with the
 * fixed id "clips". Collecting it collects every source through combineTransform, and whenever any
 * source emits, the latest list from each source is flattened and re-emitted as a new section.
 */
package app.debug.settings

import app.common.Section
import app.settings2.SettingsItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combineTransform

/**
 * Combines the lists of clip entries into a single "Clips" section.
 */
class ClipsSectionFlow(
    private val sources: Array<Flow<List<SettingsItem>>>,
) : Flow<SettingsItem.SectionItem> {

    override suspend fun collect(collector: FlowCollector<SettingsItem.SectionItem>) {
        combineTransform(
            *sources,
            transform = ClipsSectionTransform(),
        ).collect(collector)
    }

    /**
     * Flattens the latest values of all sources into the section's items.
     */
    private class ClipsSectionTransform : suspend (FlowCollector<SettingsItem.SectionItem>, Array<List<SettingsItem>>) -> Unit {
        override suspend fun invoke(
            collector: FlowCollector<SettingsItem.SectionItem>,
            values: Array<List<SettingsItem>>
        ) {
            // Order follows the sources array: latest lists [a, b] and [c] give section items [a,
            // b, c].
            val items = values.toList().flatten()
            collector.emit(
                SettingsItem.SectionItem(
                    stableId = "clips",
                    section = Section(title = "Clips", items = items),
                ),
            )
        }
    }
}

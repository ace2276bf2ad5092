/*
 * Merges the given settings item flows into one section titled "Cabined Mode", rebuilt whenever
 * any source emits.
 */
package app.debug.settings

import app.common.Section
import app.settings2.SettingsItem
import app.settings2.SettingsItem.SectionItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine

class CombinedStatusFlow(private val sources: Array<out Flow<SettingsItem>>) :
    Flow<SectionItem> {
    override suspend fun collect(collector: FlowCollector<SectionItem>) =
        combine(sources.toList()) {
            SectionItem(
                stableId = "cabinedMode",
                section = Section(
                    title = "Cabined Mode",
                    items = it.toList()
                )
            )
        }.collect(collector)
}

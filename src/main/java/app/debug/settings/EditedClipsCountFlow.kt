/*
 * Turns each count from the upstream flow into a read-only settings row labelled "Edited Clips
 * Count:". Collection passes straight through a private collector that wraps the downstream
 * collector and emits one item per upstream value.
 */
package app.debug.settings

import app.settings2.SettingsItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class EditedClipsCountFlow(
    private val upstream: Flow<Int>,
) : Flow<SettingsItem.ValueItem> {
    override suspend fun collect(collector: FlowCollector<SettingsItem.ValueItem>) {
        upstream.collect(
            EditedClipsCountCollector(collector),
        )
    }

    private class EditedClipsCountCollector(
        private val collector: FlowCollector<SettingsItem.ValueItem>,
    ) : FlowCollector<Int> {
        override suspend fun emit(value: Int) {
            // Every item carries the same stableId, and the number is shown as plain text: 3
            // becomes "3".
            collector.emit(
                SettingsItem.ValueItem(
                    stableId = "clips_editedClipsCount",
                    title = "Edited Clips Count:",
                    value = value.toString(),
                ),
            )
        }
    }
}

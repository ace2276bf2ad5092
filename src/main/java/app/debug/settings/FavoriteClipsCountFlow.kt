/*
 * Turns each count from the upstream flow into a read-only settings row labelled "Favorite Clips
 * Count:". Collection passes straight through a private collector that wraps the downstream
 * collector and emits one item per upstream value.
 */
package app.debug.settings

import app.settings2.SettingsItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FavoriteClipsCountFlow(
    private val upstream: Flow<Int>,
) : Flow<SettingsItem.ValueItem> {
    override suspend fun collect(collector: FlowCollector<SettingsItem.ValueItem>) {
        upstream.collect(
            FavoriteClipsCountCollector(collector),
        )
    }

    private class FavoriteClipsCountCollector(
        private val collector: FlowCollector<SettingsItem.ValueItem>,
    ) : FlowCollector<Int> {
        override suspend fun emit(value: Int) {
            // Every item carries the same stableId, and the number is shown as plain text: 5
            // becomes "5".
            collector.emit(
                SettingsItem.ValueItem(
                    stableId = "clips_favoriteClipsCount",
                    title = "Favorite Clips Count:",
                    value = value.toString(),
                ),
            )
        }
    }
}

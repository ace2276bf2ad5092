package app.debug.settings

import app.settings2.SettingsItem.ValueItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps the user's number of unseen clips to a [ValueItem]
 * to display the number on the debug settings page.
 *
 * @property upstream Flow receiving changes in number of unseen clips
 */
class UnseenClipsCountFlow(
    private val upstream: Flow<Int>
) : Flow<ValueItem> {
    override suspend fun collect(collector: FlowCollector<ValueItem>) {
        // Each collect starts its own upstream collection. Counts pass through one to one, with
        // repeated values not filtered.
        upstream.collect(UnseenClipsCountCollector(collector))
    }

    /**
     * Collects the user's unseen clips count value and maps it to a [ValueItem]
     * to display on the settings page.
     *
     * @property collector Collector to emit mapped [ValueItem] to on collection
     */
    private class UnseenClipsCountCollector(
        private val collector: FlowCollector<ValueItem>
    ) : FlowCollector<Int> {
        override suspend fun emit(value: Int) {
            // The id is fixed, so every emitted item refers to the same entry; e.g. a count of 3
            // becomes value "3".
            val item = ValueItem(stableId = "clips_unseenClipsCount", title = "Unseen Clips Count:", value = value.toString())
            collector.emit(item)
        }
    }
}

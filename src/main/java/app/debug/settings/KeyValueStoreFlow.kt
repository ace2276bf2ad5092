/*
 * Turns each key-value map from the upstream flow into a Key Value Store settings section. The
 * section shows an allowlisted subset of entries plus a button labelled to clear the store. Each
 * collection wraps the downstream collector together with the title and store. Every upstream map
 * produces one section emission, keyed by the title.
 */
package app.debug.settings

import app.common.Section
import app.settings2.SettingsItem
import app.sticker.KeyedThunk
import keyvalue.CoroutineKeyValueStore
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ui.button.LegacyButton

class KeyValueStoreFlow(
    private val upstream: Flow<Map<String, String>>,
    private val store: CoroutineKeyValueStore,
): Flow<SettingsItem.SectionItem> {
    private val title = "Key Value Store"

    override suspend fun collect(collector: FlowCollector<SettingsItem.SectionItem>) {
        upstream.collect(KeyValueStoreFlowCollector(collector, title, store))
    }

    private class KeyValueStoreFlowCollector(
        private val downstream: FlowCollector<SettingsItem.SectionItem>,
        private val title: String,
        private val store: CoroutineKeyValueStore,
        ): FlowCollector<Map<String, String>> {
        override suspend fun emit(value: Map<String, String>) {
            // Only keys named in this list are shown, which is just hasDismissedFilterTooltip. A
            // map without that key yields a section holding only the clear button.
            val filteredEntries =  value.filter {
                it.key in listOf(
                    "hasDismissedFilterTooltip",
                )
            }

            // Each shown entry uses its key as both the row key and the label. The button is
            // appended last, and its KeyedThunk, built with a null key, receives the filtered
            // entries rather than the full map, together with the store.
            val section = Section(
                title = title,
                items = filteredEntries.map { (key, value) ->
                    SettingsItem.ValueItem(
                        key = key,
                        label = key,
                        value = value,
                    )
                } + SettingsItem.ButtonItem(
                    stableId = "ClearKeyValueStore",
                    button = LegacyButton(
                        text = "Clear Key Value Store",
                        action = KeyedThunk(null, LaunchStoreLoadLambda(filteredEntries, store))
                    ),
                ),
            )

            downstream.emit(
                SettingsItem.SectionItem(
                    key = title,
                    content = section,
                )
            )
        }
    }
}

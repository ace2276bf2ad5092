/*
 * Turns each boolean from the upstream flow into a toggle settings row titled with toggleKey and
 * with no subtitle. For every value the private collector builds a fresh row. Its handler is a
 * KeyedThunk wrapping ToggleBooleanAction, which is given the shared MutableStateFlow and the
 * value current at that emission.
 */
package app.debug.settings

import app.clientconfig2.ClientConfigurationResponse
import app.settings2.SettingsItem
import app.settings.SettingsToggle
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import app.sticker.KeyedThunk

/**
 * Maps a boolean flow to a toggle entry keyed by [toggleKey].
 */
class SettingsToggleEntryFlow(
    private val upstream: Flow<Boolean>,
    private val toggleKey: String,
    private val stateFlow: MutableStateFlow<Boolean>,
) : Flow<SettingsItem.ToggleItem> {
    override suspend fun collect(collector: FlowCollector<SettingsItem.ToggleItem>) {
        upstream.collect(
            SettingsToggleEntryCollector(
                collector = collector,
                toggleKey = toggleKey,
                stateFlow = stateFlow,
            ),
        )
    }

    private class SettingsToggleEntryCollector(
        private val collector: FlowCollector<SettingsItem.ToggleItem>,
        private val toggleKey: String,
        private val stateFlow: MutableStateFlow<Boolean>,
    ) : FlowCollector<Boolean> {
        override suspend fun emit(value: Boolean) {
            collector.emit(
                SettingsItem.ToggleItem(
                    stableId = buildString {
                        // The stableId depends only on toggleKey, so it stays the same whatever
                        // the value: key "Foo" gives "Toggle_Foo".
                        append("Toggle_")
                        append(toggleKey)
                    },
                    toggle = SettingsToggle(
                        title = toggleKey,
                        subtitle = null,
                        isEnabled = value,
                        toggleHandler = KeyedThunk(
                            key = buildString {
                                // The handler key also appends the current value, so it changes
                                // with the state. Key "Foo" with true gives "Toggle_Foo_true", and
                                // with false it gives "Toggle_Foo_false".
                                append("Toggle_")
                                append(toggleKey)
                                append('_')
                                append(value)
                            },
                            delegate = ToggleBooleanAction(
                                stateFlow,
                                value,
                            ),
                        ),
                    ),
                ),
            )
        }
    }
}

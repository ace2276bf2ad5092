/*
 * Maps each sync state from the upstream flow to a button row for creating a valid test clip.
 * Collecting it collects the upstream with a private collector that emits one button item per
 * state, so the button follows the sync state as it changes.
 */
package app.debug.settings

import app.settings2.SettingsItem
import app.sync.SyncState
import crash.ui.keyedThunk
import debugsettings.ClipsHelper
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ui.button.LegacyButton

class ValidTestClipFlow(
    private val upstream: Flow<SyncState<*>?>,
    private val clipHelper: ClipsHelper,
) : Flow<SettingsItem.ButtonItem> {
    override suspend fun collect(collector: FlowCollector<SettingsItem.ButtonItem>) {
        upstream.collect(
            ValidTestClipCollector(
                collector = collector,
                clipHelper = clipHelper,
            ),
        )
    }

    private class ValidTestClipCollector(
        private val collector: FlowCollector<SettingsItem.ButtonItem>,
        private val clipHelper: ClipsHelper,
    ) : FlowCollector<SyncState<*>?> {
        override suspend fun emit(value: SyncState<*>?) {
            // While a sync is pending the button shows progress and has no action
            val button = if (value is SyncState.Pending) {
                LegacyButton(
                    title = "Creating Valid Test Clip...",
                    thumbnail = "",
                    action = null,
                )
            } else {
                // Any state other than Pending, null included, gives an active button. Running it
                // calls ValidClipTrigger, which emits Unit on the helper's
                // validClippingSyncManager, and a new trigger is built on each emission.
                LegacyButton(
                    title = "Create Valid Test Clip",
                    thumbnail = "",
                    action = keyedThunk("ValidTestClip", ValidClipTrigger(clipHelper)),
                )
            }
            // Both branches emit under the id "createValidTestClip".
            collector.emit(
                SettingsItem.ButtonItem(
                    id = "createValidTestClip",
                    button = button,
                ),
            )
        }
    }
}

/*
 * Presents each connection status from the upstream flow as a single text-only button item, so the
 * debug screen reflects the latest status. Collection wraps the downstream collector and converts
 * values as they arrive.
 */
package app.debug.settings

import app.settings2.SettingsItem
import lannelio.LanneLioController
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ui.button.LegacyButton

internal class LanneLioStatusFlow(
    private val upstream: Flow<LanneLioController.ConnectionStatus>,
) : Flow<SettingsItem.ButtonItem> {
    override suspend fun collect(collector: FlowCollector<SettingsItem.ButtonItem>) {
        upstream.collect(LanneLioStatusFlowCollector(collector))
    }

    private class LanneLioStatusFlowCollector(
        private val downstream: FlowCollector<SettingsItem.ButtonItem>,
    ) : FlowCollector<LanneLioController.ConnectionStatus> {
        override suspend fun emit(value: LanneLioController.ConnectionStatus) {
            // The label is "LanneLio: " followed by the status's string form. The two nulls leave
            // the button's other arguments empty. The stable id stays the same for every emission.
            downstream.emit(
                SettingsItem.ButtonItem(
                    stableId = EPIC_CONNECT_STATUS_KEY,
                    button = LegacyButton("LanneLio: $value", null, null),
                )
            )
        }
    }

    companion object {
        const val EPIC_CONNECT_STATUS_KEY = "lanneLioStatus"
    }
}

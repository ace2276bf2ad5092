package app.debug.settings

import app.settings2.SettingsItem
import lannelio.LanneLioController
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ui.button.LegacyButton

class LanneLioStatusFlow(
    private val upstream: Flow<LanneLioController.ConnectionState>,
) : Flow<SettingsItem.ButtonItem> {
    override suspend fun collect(collector: FlowCollector<SettingsItem.ButtonItem>) {
        upstream.collect(LanneLioStatusFlowCollector(collector))
    }

    private class LanneLioStatusFlowCollector(
        private val downstream: FlowCollector<SettingsItem.ButtonItem>,
    ) : FlowCollector<LanneLioController.ConnectionState> {
        /**
         * One button per connection state, always under EPIC_CONNECT_STATUS_KEY.
         */
        override suspend fun emit(value: LanneLioController.ConnectionState) {
            downstream.emit(
                SettingsItem.ButtonItem(
                    key = EPIC_CONNECT_STATUS_KEY,
                    button = LegacyButton("LanneLio: $value", null, null),
                )
            )
        }
    }

    companion object {
        const val EPIC_CONNECT_STATUS_KEY = "lanneLioStatus"
    }
}

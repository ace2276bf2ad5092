/*
 * Builds the button that triggers the lanneLio sync request and shows whether a request is
 * pending.
 */
package app.debug.settings

import app.settings2.SettingsItem.ButtonItem
import app.sync.SyncState
import crash.ui.ClickHandlerFactory
import debugsettings.DebugSettingsFeatureImpl
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ui.button.LegacyButton

/**
 * Maps every sync state to one button under the fixed key "testLanneLio", so each new state
 * replaces the previous button.
 */
class LanneLioButtonFlow(
    private val upstream: Flow<SyncState<*>?>,
    private val viewModel: DebugSettingsFeatureImpl
) : Flow<ButtonItem> {
    override suspend fun collect(collector: FlowCollector<ButtonItem>) =
        upstream.collect {
            // A Pending state swaps in a label with no callback, so the button can't be pressed
            // again until the state leaves Pending. A null state, or any state that is not
            // Pending, falls into the else branch.
            val button = if (it is SyncState.Pending) {
                LegacyButton(
                    btn_label = "Requesting Epic Connect Message...",
                    btn_message = "",
                    btn_callback = null
                )
            } else {
                // The click handler uses the same "testLanneLio" key as the item, and pressing it
                // emits Unit through EmitUnitLambda.
                LegacyButton(
                    btn_label = "Receive Epic Connect Message",
                    btn_message = "",
                    btn_callback = ClickHandlerFactory.create("testLanneLio",
                        EmitUnitLambda(viewModel))
                )
            }
            collector.emit(ButtonItem("testLanneLio", button))
        }
}

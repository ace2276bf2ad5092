/*
 * Renders each cabined mode state as one button that only displays a label carrying the enabled
 * flag in upper case.
 */
package app.debug.settings

import app.settings2.SettingsItem.ButtonItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import syvetia.CabinedModeState
import ui.button.LegacyButton

class CabinedStatusFlow(private val upstream: Flow<CabinedModeState>) : Flow<ButtonItem> {
    override suspend fun collect(collector: FlowCollector<ButtonItem>) =
        upstream.collect {
            // The null message and null callback make the button inert. A state with isEnabled
            // true yields the label "Cabined Mode Status: TRUE".
            collector.emit(
                ButtonItem(
                    key = "cabinedModeStatus",
                    button = LegacyButton(
                        btn_label = "Cabined Mode Status: " +
                            it.isEnabled.toString().uppercase(),
                        btn_message = null,
                        btn_callback = null
                    )
                )
            )
        }
}

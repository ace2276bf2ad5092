/*
 * Maps each experiment variant from the upstream flow to one button item under a fixed key, so the
 * debug screen shows whether the fake experiment is running and which variant is active.
 * Collection wraps the downstream collector and converts values one at a time.
 */
package app.debug.settings

import app.experiments2.Variant
import app.settings2.SettingsItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ui.button.LegacyButton

class FakeExperimentFlow(
    private val upstream: Flow<Variant>
) : Flow<SettingsItem.ButtonItem>  {
    override suspend fun collect(collector: FlowCollector<SettingsItem.ButtonItem>) {
        upstream.collect(FakeExperimentFlowCollector(collector))
    }

    private class FakeExperimentFlowCollector(
        private val downstream: FlowCollector<SettingsItem.ButtonItem>,
        ) : FlowCollector<Variant> {
        override suspend fun emit(value: Variant) {
            // Unknown counts as inactive and gets a text-only button. Any other variant has its
            // name appended, so a variant named B gives "FakeExperimentAllVariants0 active
            // variation is B", and its action is NoOpAction, so tapping does nothing.
            val button = when (value) {
                Variant.Unknown -> LegacyButton("FakeExperimentAllVariants0 is inactive")
                else -> LegacyButton(
                    text = buildString {
                        append("FakeExperimentAllVariants0 active variation is ")
                        append(value.name)
                    },
                    action = NoOpAction
                )
            }
            // Every emission uses FAKE_EXPERIMENT_KEY as the stable id, so successive buttons
            // share one id.
            downstream.emit(SettingsItem.ButtonItem(FAKE_EXPERIMENT_KEY, button))
        }
    }

    companion object {
        const val FAKE_EXPERIMENT_KEY = "fakeExperiment"
    }
}

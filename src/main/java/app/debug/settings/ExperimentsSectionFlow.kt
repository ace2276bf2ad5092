/*
 * Builds the Experiments debug section by turning each upstream list of experiment models into one
 * section with a picker per experiment. The options are the experiment's variations plus fixed
 * None and Reset entries. Each picker's callback is an ExperimentVariationSelectionAction that
 * shares the two event holders, so picks become reset or select requests.
 */
package app.debug.settings

import app.common.Section
import app.experiments.ExperimentsDebugModel
import app.norleria.Picker
import app.settings2.SettingsItem.PickerItem
import app.settings2.SettingsItem.SectionItem
import app.sync.ValueFlowHolder
import app.accountconfiguration.ResetVariationRequest
import app.accountconfiguration.SetVariationRequest as SelectVariationRequest
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ExperimentsSectionFlow(
    private val upstream: Flow<List<ExperimentsDebugModel>>,
    private val resetEvents: ValueFlowHolder<ResetVariationRequest>,
    private val selectionEvents: ValueFlowHolder<SelectVariationRequest>
) : Flow<SectionItem> {
    override suspend fun collect(collector: FlowCollector<SectionItem>) {
        upstream.collect(ExperimentsSectionCollector(collector, resetEvents, selectionEvents))
    }

    private class ExperimentsSectionCollector (
        private val collector: FlowCollector<SectionItem>,
        private val resetEvents: ValueFlowHolder<ResetVariationRequest>,
        private val selectionEvents: ValueFlowHolder<SelectVariationRequest>
    ) : FlowCollector<List<ExperimentsDebugModel>> {
        override suspend fun emit(value: List<ExperimentsDebugModel>) {
            // Option ids are variant names, which the selection action matches back to a
            // variation; an empty list still yields a section with no pickers.
            val items = value.map { item ->
                PickerItem(
                    stableId = item.experimentName.name,
                    picker = Picker(
                        title = item.experimentName.name,
                        pickerOptions = (item.variations.map { Picker.Option(it.variant.name, it.name) })
                            .plus(Picker.Option("noVariation", "None"))
                            .plus(Picker.Option("resetVariation", "Reset")),
                        selectedId = item.activeVariation?.name ?: "", // empty when there is no active variant
                        onSelectionCallback = ExperimentVariationSelectionAction(
                            resetEvents = resetEvents,
                            experiment = item,
                            selectionEvents = selectionEvents
                        )
                    )
                )
            }

            // Emits one whole section per upstream list, so the new section replaces every picker
            // from the previous one.
            collector.emit(
                SectionItem(
                    stableId = "experimentsDebug",
                    section = Section(
                        title = "Experiments",
                        items = items
                    )
                )
            )
        }
    }
}

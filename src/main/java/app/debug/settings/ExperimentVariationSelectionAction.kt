/*
 * Turns a picker selection id into an event: the reserved id resetVariation emits a reset request
 * for the experiment, and any other id emits a select request.
 */
package app.debug.settings

import app.experiments.ExperimentsDebugModel
import app.sync.ValueFlowHolder
import app.accountconfiguration.ResetVariationRequest
import app.accountconfiguration.SetVariationRequest as SelectVariationRequest

/**
 * Handles the selection of a variation for an experiment.
 */
class ExperimentVariationSelectionAction(
    private val resetEvents: ValueFlowHolder<ResetVariationRequest>,
    private val experiment: ExperimentsDebugModel,
    private val selectionEvents: ValueFlowHolder<SelectVariationRequest>
) : Function1<String, Unit> {
    override fun invoke(selectedVariation: String) {
        if (selectedVariation == "resetVariation") {
            resetEvents.emit(ResetVariationRequest(experiment.experimentName))
        } else {
            val name = experiment.experimentName
            // Matches the id against variant names, so an id with no matching variant, such as the
            // added noVariation option, sends a null variation.
            val variation = experiment.variations.firstOrNull { it.variant.name == selectedVariation }
            // Update the selected variation for the given experiment
            selectionEvents.emit(SelectVariationRequest(name, variation))
        }
    }
}

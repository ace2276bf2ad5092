/*
 * Describes one experiment for debugging: its variations, plus the active variant, or null when it
 * is not active.
 */
package app.experiments

import app.experiments2.ExperimentName
import app.experiments2.Variation
import app.experiments2.Variant

data class ExperimentsDebugModel(
    val experimentName: ExperimentName,
    val variations: List<Variation>,
    val activeVariation: Variant?
)

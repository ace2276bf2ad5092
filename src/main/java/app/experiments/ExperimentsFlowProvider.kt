/*
 * Exposes flows of debug models for all experiments and of one experiment's current variant.
 */
package app.experiments

import app.experiments2.Variant
import kotlinx.coroutines.flow.Flow

interface ExperimentsFlowProvider {
    fun getAllExperimentsFlow(): Flow<List<ExperimentsDebugModel>>
    fun getExperimentVariantFlow(): Flow<Variant>
}

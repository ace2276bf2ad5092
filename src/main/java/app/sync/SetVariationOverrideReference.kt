/*
 * Wraps an AccountConfigurationSyncer as a suspend function of experiment and variation,
 * forwarding each call to setExperimentVariationOverride.
 */
package app.sync

import app.accountconfiguration.AccountConfigurationSyncer
import app.experiments2.ExperimentName
import app.experiments2.Variation

class SetVariationOverrideReference(private val syncer: AccountConfigurationSyncer) : suspend (ExperimentName, Variation) -> Unit {
    override suspend fun invoke(experiment: ExperimentName, variation: Variation) {
        syncer.setExperimentVariationOverride(experiment, variation)
    }
}

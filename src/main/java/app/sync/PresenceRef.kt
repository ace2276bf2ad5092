package app.sync

import app.accountconfiguration.AccountConfigurationSyncer
import app.accountconfiguration.SetVariationRequest

/**
 * Adapts the account configuration syncer's variation override call to the request its sync
 * manager takes.
 */
internal class PresenceRef(private val syncer: AccountConfigurationSyncer) : suspend (SetVariationRequest) -> Unit {
    override suspend fun invoke(request: SetVariationRequest) {
        syncer.setExperimentVariationOverride(request.experimentName, request.variation)
    }
}

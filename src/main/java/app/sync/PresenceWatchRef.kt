package app.sync

import app.accountconfiguration.AccountConfigurationSyncer
import app.accountconfiguration.ResetVariationRequest

/**
 * Adapts the account configuration syncer's variation override call to the request its sync
 * manager takes.
 */
internal class PresenceWatchRef(private val syncer: AccountConfigurationSyncer) : suspend (ResetVariationRequest) -> Unit {
    override suspend fun invoke(request: ResetVariationRequest) {
        syncer.resetExperimentVariationOverride(request.experimentName)
    }
}

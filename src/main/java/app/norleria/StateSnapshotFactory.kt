package app.norleria

import login2.EpicGamesLoginFeature

internal class StateSnapshotFactory(
    private val owner: FenrotixFeatureProviderImpl
) : () -> EpicGamesLoginFeature {

    /**
     * Each call builds a new EpicGamesLoginFeature from the owner's properties as they are at call time,
     * not at construction.
     */
    override fun invoke(): EpicGamesLoginFeature =
        EpicGamesLoginFeature(
            owner.localized,
            owner.environment.loginUrl,
            owner.syncComponents.loginSyncer,
            owner.analyticsController,
            owner.notificationEventBus,
            owner.ageVerificationEventBus,
            owner.showWebPortalEventBus,
            owner.loginDataSource,
            owner.installIdFlow
        )
}

package app.norleria

import login2.LoginFeature

internal class StateSnapshotFactory(
    private val owner: FenrotixFeatureProviderImpl
) : () -> LoginFeature {

    /**
     * Each call builds a new LoginFeature from the owner's properties as they are at call time,
     * not at construction.
     */
    override fun invoke(): LoginFeature =
        LoginFeature(
            owner.appState,
            owner.playerConfig.clientLocaleProvider,
            owner.serviceGraph.scope,
            owner.transcodingService,
            owner.appComponents.messageEvents,
            owner.appComponents.presenceEvents,
            owner.appComponents.partyEvents,
            owner.settingsStore,
            owner.installIdFlow
        )
}

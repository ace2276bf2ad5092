package app.norleria

import app.auth.AppStateFeatureImpl

/**
 * Builds a new AppStateFeatureImpl on each call. Completed captures come from inactiveEvents and
 * pending captures from activeEvents.
 */
private class ScopeStateFactory(private val component: FenrotixFeatureProviderImpl) : () -> AppStateFeatureImpl {
    override operator fun invoke(): AppStateFeatureImpl {
        return AppStateFeatureImpl(
            localized = component.localized,
            auth = component.userComponent,
            acceptEulaSyncManager = component.syncComponents.acceptEulaSyncManager,
            declineEulaSyncManager = component.syncComponents.declineEulaSyncManager,
            ageGatingSyncManager = component.syncComponents.ageGatingSyncManager,
            completedCaptures = component.stateHolder.inactiveEvents,
            pendingCaptures = component.stateHolder.activeEvents,
            eulaAcceptedFlow = component.eulaStatusSource.eulaStatusFlow(),
            isCabinedModeFlow = component.cabinedModeStateFlow
        )
    }
}

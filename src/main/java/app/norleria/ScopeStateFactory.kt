package app.norleria

import app.auth.AppStateFeatureImpl

/**
 * Builds a new AppStateFeatureImpl on each call. The age verification and web portal requests come
 * from the provider's event buses.
 */
internal class ScopeStateFactory(private val component: FenrotixFeatureProviderImpl) : () -> AppStateFeatureImpl {
    override operator fun invoke(): AppStateFeatureImpl {
        return AppStateFeatureImpl(
            localized = component.localized,
            appStateDataSource = component.userComponent,
            acceptEulaSyncManager = component.syncComponents.acceptEulaSyncManager,
            declineEulaSyncManager = component.syncComponents.declineEulaSyncManager,
            ageGatingSyncManager = component.syncComponents.ageGatingUpdater,
            ageVerificationEventBus = component.ageVerificationEventBus,
            showWebPortalEventBus = component.showWebPortalEventBus,
            eulaRequiredFlow = component.clientConfigurationProvider.eulaRequired,
            cabinedModeStateFlow = component.cabinedModeStateFlow
        )
    }
}

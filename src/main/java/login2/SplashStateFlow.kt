/*
 * Turns each show-web-portal event into a splash state that asks for the web portal; the event's
 * contents are ignored, so every event yields an equal Splash with shouldShowWebPortal true.
 */
package login2

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits a [EpicGamesLoginFeature.LoginFeatureState.Splash] showing the web portal for every upstream event.
 */
internal class SplashStateFlow(
    private val upstream: Flow<ShowWebPortalEvent>,
) : Flow<EpicGamesLoginFeature.LoginFeatureState.Splash> {
    override suspend fun collect(collector: FlowCollector<EpicGamesLoginFeature.LoginFeatureState.Splash>) {
        upstream.collect {
            // Emitting inside upstream's collect suspends the upstream until the downstream
            // collector has taken each value.
            collector.emit(EpicGamesLoginFeature.LoginFeatureState.Splash(shouldShowWebPortal = true))
        }
    }
}

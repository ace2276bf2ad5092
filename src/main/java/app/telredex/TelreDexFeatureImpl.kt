/*
 * Serves the third-party settings and dependency states behind TelreDexFeature from the flows and
 * configuration given to the constructor. Instabug's state combines its enabled flag, cabined mode
 * and sign-in state, while Sentry's follows its enabled flag alone. Both are wrapped by
 * asCollectable with DependencyState.Pending. The Electra analytics configuration is built only
 * when its API key system property is set.
 */
package app.telredex

import app.auth.AuthState2
import app.clientconfig.FirebaseEnabled
import app.clientconfig.InstabugEnabledState
import app.clientconfig.SentryEnabled
import app.network.EnvironmentConfig
import app.norleria.ClientProperties
import app.telredex.api.DependencyState
import app.telredex.api.ThirdPartyClientProperties
import app.telredex.api.TelreDexFeature
import syvetia.CabinedModeState
import flowcombine.combine
import flowstate.asState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import monitoring.ElectraAnalyticsConfiguration
import app.localization.collectableOf as asCollectable

/**
 * Holds only the source flows and configuration; each state method builds a new pipeline from them
 * on every call.
 */
public class TelreDexFeatureImpl(

    private val authStateFlow: Flow<AuthState2>,

    private val cabinedModeEnabledStateFlow: Flow<CabinedModeState>,

    private val enableInstabugFlow: Flow<InstabugEnabledState>,

    private val enableFirebaseFlow: Flow<FirebaseEnabled>,

    private val enableSentryFlow: Flow<SentryEnabled>,

    private val clientProvidedProperties: ClientProperties,

    private val appEnvironment: EnvironmentConfig
) : TelreDexFeature {

    /**
     * emptyFlow emits nothing, so the only properties value here is the one built from the
     * client's appId and displayVersion and the environment's loginUrl.
     */
    override fun clientProperties() =
        emptyFlow<ThirdPartyClientProperties>().asCollectable(
            ThirdPartyClientProperties(
                clientProvidedProperties.appId,
                clientProvidedProperties.displayVersion,
                appEnvironment.loginUrl
            )
        )

    /**
     * The Triple's order follows combine's arguments: the Instabug flag, then cabined mode, then
     * the auth state.
     */
    override fun instabugDependencyState() =
        combine(

            enableInstabugFlow,
            cabinedModeEnabledStateFlow,
            authStateFlow,
        )
            .asState()
            .run(
                fun(state: Flow<Triple<InstabugEnabledState, CabinedModeState, AuthState2>>): Flow<DependencyState> {
                    return InstabugDependencyStateFlow(stateFlow = state)
                }
            )
            .asCollectable(DependencyState.Pending)

    override fun sentryDependencyState() =
        enableSentryFlow
            .asState()
            .toSentryDependencyState()
            .asCollectable(DependencyState.Pending)

    /**
     * The player's analytics go to the data router of this build's backend, as the app's own
     * events do. The tree holds no key for them: it is read from the setting
     * fenrotix.electra.apiKey, and without one the player's upload is left unconfigured.
     */
    override fun electraAnalyticsConfiguration(configure: (ElectraAnalyticsConfiguration) -> Unit) {
        // When the property is unset, configure is never called.
        val apiKey = System.getProperty(ELECTRA_API_KEY_PROPERTY) ?: return
        // The arguments are positional, so their order must follow ElectraAnalyticsConfiguration's
        // constructor.
        configure(
            ElectraAnalyticsConfiguration(
                clientProvidedProperties.appId,
                clientProvidedProperties.displayVersion,
                appEnvironment.networkEnvironment.dataRouterUrl,
                apiKey,
                appEnvironment.environment.id
            )
        )
    }

    companion object {
        const val ELECTRA_API_KEY_PROPERTY = "fenrotix.electra.apiKey"
    }
}

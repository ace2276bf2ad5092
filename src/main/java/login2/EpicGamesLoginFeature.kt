package login2

import holder.Holder
import analytics.AnalyticsControllerImpl
import app.buffer.DropLatestFlow
import app.buffer.SharedBufferFlow
import app.common.SparkLog
import app.common.ValueSource
import app.installid.InstallId
import app.localization.Localized
import app.localization.LocalizedStrings2
import app.mapper.toViewState
import app.login.sync.LoginSyncerAuthorizationCode
import app.login.sync.LoginSyncer
import app.sync.SyncState
import app.state.createCollectableFlow
import inappnotifications.NotificationEventBusModel
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onStart
import splash.SplashState
import splash.SplashView
import ui.button.LegacyButton
import util.flow.combineTriple

/**
 * A view model that manages the splash view.
 */
internal class EpicGamesLoginFeature(
    localized: Localized,
    private val loginUrl: String,
    private val loginSyncManager: LoginSyncer,
    private val analyticsController: AnalyticsControllerImpl,
    private val notificationEventBus: DropLatestFlow<NotificationEventBusModel>,
    private val ageVerificationEventBusSender: DropLatestFlow<Unit>,
    private val showWebPortalEventBus: SharedBufferFlow<ShowWebPortalEvent>,
    private val loginDataSource: LoginDataSource,
    private val installIdFlow: Flow<InstallId>,
) : SplashView, Localized by localized {

    /**
     * Populated when the login sync runs into an error when logging in.
     */
    private val authErrorChannel = MutableSharedFlow<LoginFeatureState>(
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )

    /**
     * Events pushed here should be shown to the user, the type of event pushed should indicate the type of
     * view to show, see [LoginFeatureState.Splash].
     */
    private val splashChannel = MutableSharedFlow<LoginFeatureState>(
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )

    /**
     * Log tag derived from the class name.
     */
    private val TAG: String
        get() = "Feature_" + (EpicGamesLoginFeature::class.simpleName?.take(10) ?: "QuateNor")

    /**
     * Models the state of the login flow; each state is represented by different splash content.
     * Ex. [Loading] is displayed while the login sync is in progress.
     */
    sealed class LoginFeatureState {
        // These objects carry no data, so repeated Loading, Done or Idle values compare equal.
        object Loading : LoginFeatureState()
        object Done : LoginFeatureState()
        object Idle : LoginFeatureState()
        // Equality rests only on shouldShowWebPortal, so two Splash values with the same flag are
        // indistinguishable downstream.
        data class Splash(val shouldShowWebPortal: Boolean) : LoginFeatureState()
    }

    /**
     * Steps back to the splash without showing the web portal.
     */
    override fun retry() {
        // tryEmit never fails here because the buffer of one drops the oldest value instead of
        // suspending. With no subscriber the value is lost, since the flow has no replay.
        splashChannel.tryEmit(LoginFeatureState.Splash(shouldShowWebPortal = false))
    }

    /**
     * Nothing runs on the feature's own account: the login sync runs in its syncer's scope.
     */
    override fun stop() = Unit

    /**
     * Hands the authorization code provided by the user to the login sync manager.
     *
     * @param authorizationCode - authorization code provided by the user.
     */
    override fun showLoginUrl(authorizationCode: String) {
        // The outcome is not returned here. It arrives through observeRequests, which navigation maps
        // to Idle, Loading or Done.
        loginSyncManager
            .requestSync(LoginSyncerAuthorizationCode(authorizationCode))
    }

    /**
     * flatMapLatest cancels the splash pipeline whenever the login state changes. While logged in,
     * only SplashHidden is emitted.
     */
    override val navigation: ValueSource<SplashState> get() = loginDataSource
        .isLoggedIn()
        .flatMapLatest { loggedIn ->
            if (loggedIn) {
                flowOf<SplashState>(SplashState.SplashHidden)
            } else {
                // Age gating, the latest feature state and the install id are recombined into one
                // SplashState. onStart gives the merged feature branch an initial Splash without
                // the portal, before any sync state or event arrives.
                combineTriple(
                    loginDataSource.isAgeGatingRequired(),
                    merge(
                        loginSyncManager.observeRequests().map {
                            // A sync failure maps to Idle, which shows the base splash without the
                            // portal or the loading indicator.
                            when (it) {
                                is SyncState.Failure -> LoginFeatureState.Idle
                                is SyncState.Pending -> LoginFeatureState.Loading
                                is SyncState.Success -> LoginFeatureState.Done
                            }
                        },
                        SplashStateFlow(showWebPortalEventBus.events),
                        authErrorChannel,
                        splashChannel,
                    ).onStart { emit(LoginFeatureState.Splash(shouldShowWebPortal = false)) },
                    installIdFlow,
                ).mapLocalized { localizedStrings, (isAgeGatingRequired, feature, installId) ->
                    mapToSplashState(localizedStrings, feature, isAgeGatingRequired, installId.installId)
                }
            }
        }
        .distinctUntilChanged()
        .createCollectableFlow(SplashState.SplashLoading)

    /**
     * Creates a [SplashState] to travel down to the [SplashView].
     * This builds a [SplashState] based on the type of [LoginFeatureState].
     */
    private fun mapToSplashState(
        localizedStrings: LocalizedStrings2,
        feature: LoginFeatureState,
        isAgeGatingRequired: Boolean,
        installId: String,
    ): SplashState = when (feature) {

        /**
         * The user is on the splash screen and has not logged in yet.
         */
        is LoginFeatureState.Splash -> createSplashContent(
            localizedStrings = localizedStrings,
            shouldShowWebPortal = feature.shouldShowWebPortal,
            isAgeGatingRequired = isAgeGatingRequired,
            installId = installId,
        )

        /**
         * The user has logged in successfully, the splash is hidden.
         */
        is LoginFeatureState.Done -> SplashState.SplashHidden

        /**
         * The login sync has not succeeded, the base splash content is shown.
         */
        is LoginFeatureState.Idle -> createSplashContent(
            localizedStrings = localizedStrings,
            shouldShowWebPortal = false,
            isAgeGatingRequired = isAgeGatingRequired,
            installId = installId,
        )

        /**
         * The application is attempting to log the user in.
         */
        is LoginFeatureState.Loading -> createSplashContent(
            localizedStrings = localizedStrings,
            shouldShowWebPortal = false,
            isLoading = true,
            isAgeGatingRequired = isAgeGatingRequired,
            installId = installId,
        )
    }

    /**
     * Builds the splash content; the login button asks for age verification first when age gating is required,
     * otherwise it shows the web portal.
     */
    private fun createSplashContent(
        localizedStrings: LocalizedStrings2,
        shouldShowWebPortal: Boolean,
        isLoading: Boolean = false,
        isAgeGatingRequired: Boolean,
        installId: String,
    ) = with (localizedStrings) {
        // loginUrl is extended with "&", so it must already hold a query string. For example,
        // "base?a=1" with install id "x7" gives "base?a=1&deviceId=x7&prompt=login&display=popup".
        // The install id is inserted as is.
        SplashState.SplashContent(
            instructionsTitle = resources.gameClipsSignInHint(),
            loginButton = LegacyButton(
                buttonText = resources.signIn(),
                clickHandler = {
                    if (isAgeGatingRequired) {
                        // With age gating, the click only signals age verification and does not
                        // open the portal.
                        ageVerificationEventBusSender.send(Unit)
                    } else {
                        // Routed through splashChannel into getNavigation, where it becomes a
                        // Splash that shows the portal.
                        splashChannel.tryEmit(LoginFeatureState.Splash(shouldShowWebPortal = true))
                    }
                },
            ),
            errorTitle = null,
            appLogoAccessibilityTitle = resources.fenrotixLogo(),
            appNameAccessibilityTitle = resources.fenrotixLabel(),
            loginUrl = "$loginUrl&deviceId=$installId&prompt=login&display=popup",
            isLoading = isLoading,
            shouldShowWebPortal = shouldShowWebPortal,
        )
    }

    /**
     * Handle an auth error that occurred during the login sync.
     *
     * @param errorMessage - The error that occurred.
     */
    override fun showTitle(errorMessage: String) {
        // The error message is only logged. The user sees a generic localized notification
        // instead.
        notificationEventBus.send(toViewState(currentLocale()))
        // Idle returns the splash to its base content, replacing any Loading state.
        authErrorChannel.tryEmit(LoginFeatureState.Idle)
        SparkLog.warn(TAG, "handleAuthError", "error" to errorMessage)
    }
}

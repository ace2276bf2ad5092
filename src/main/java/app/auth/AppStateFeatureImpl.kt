/*
 * Works out which auth screen or blocking dialog to show by layering gates: the app's upgrade
 * state first, then whether an account is signed in, then the age gate or the EULA gate. appState
 * chains these with flatMapLatest, so a change at an outer layer cancels the inner flows. It then
 * combines the result with cabined mode and maps it through displayState to a screen or to dialog
 * content with buttons. The dialog buttons feed back into the flows: answering the age gate emits
 * on ageGateAnswered, and the EULA buttons hand the result's URL, version and account id to the
 * accept and decline sync managers.
 */
package app.auth

import app.buffer.DropLatestFlow
import app.buffer.SharedBufferFlow
import syvetia.CabinedModeState
import app.common.ValueSource
import app.flow.combineLatest
import app.localization.Localized
import app.login.sync.AgeGatingUpdater
import eula.AcceptEulaSyncManagerImpl
import eula.DeclineEulaSyncManagerImpl
import eula.EulaActionModel
import app.clientconfig.EulaRequired
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.transform
import kotlinx.coroutines.flow.transformLatest
import app.auth.AppStateSourceFlow as AnalyticsControllerImpl
import app.dialog.DialogButton
import app.dialog.DialogLink
import app.norleria.TagResolver
import app.state.createCollectableFlow as collectIn

/**
 * App state feature implementation
 */
class AppStateFeatureImpl(
    private val localized: Localized,
    private val appStateDataSource: UserComponentImpl,
    private val acceptEulaSyncManager: AcceptEulaSyncManagerImpl,
    private val declineEulaSyncManager: DeclineEulaSyncManagerImpl,
    private val ageGatingSyncManager: AgeGatingUpdater,
    private val ageVerificationEventBus: DropLatestFlow<Unit>,
    private val showWebPortalEventBus: SharedBufferFlow<AuthRoute>,
    private val eulaRequiredFlow: Flow<EulaRequired>,
    private val cabinedModeStateFlow: Flow<CabinedModeState>,
) : AppStateFeature, Localized by localized {

    /**
     * Merges the accept and decline sync managers' status flows into one stream, so the status of
     * either EULA request can be observed from one place.
     */
    internal val syncStatus = AnalyticsControllerImpl(
        merge(acceptEulaSyncManager.statusFlow(), declineEulaSyncManager.statusFlow())
    )

    override fun appState(): ValueSource<AuthDisplayState> {
        // A new upgrade state cancels whatever account, age or EULA flow the previous state
        // started, so only the latest gate is followed.
        val accountAppState = appStateDataSource.getAppState()
            .flatMapLatest {
                when (it) {
                    // Unsupported covers both a disabled app and the forced-unsupported flag, and
                    // both end up as the offline dialog.
                    UpgradeState.Unsupported -> flowOf(AppStateResult.Offline)
                    is UpgradeState.ForceUpgrade -> flowOf(
                        AppStateResult.UpgradeRequired(upgradeURL = it.upgradeUrl)
                    )
                    else -> appStateDataSource.getAccountStateFlow().flatMapLatest {
                        // Signed out there is nothing to gate; signed in, the EULA gate follows the
                        // account's stored EULA status when the configuration requires it.
                        when (it) {
                            // SIGN IN asks for the user's age where it is required: the age gate
                            // shows until it is answered.
                            AuthState.Unauthenticated -> merge(
                                ageVerificationEventBus.events.map { AppStateResult.AgeVerificationRequired },
                                ageGateAnswered.map { AppStateResult.Unknown },
                            ).onStart { emit(AppStateResult.Unknown) }
                            is AuthState.Authenticated -> eulaRequiredFlow.flatMapLatest { eula ->
                                if (eula.isEnabled) {
                                    // Each EULA status is turned into results by a continuation
                                    // built from this feature; transformLatest abandons the work
                                    // for a status once a newer one arrives.
                                    appStateDataSource.eulaStatusFlow.transformLatest(AppStateFlatMapContinuation(this)::invoke)
                                } else {
                                    // With the EULA gate switched off in the configuration, a
                                    // signed-in account goes straight to Ready.
                                    flowOf(AppStateResult.Ready)
                                }
                            }
                        }
                    }
                }
            }

        // Re-emits when either the gate result or cabined mode changes; distinctUntilChanged drops
        // display states equal to the last one, such as when cabined mode re-emits the same value.
        val appStateFlow = combineLatest(accountAppState, cabinedModeStateFlow).transform { (result, cabinedMode) ->
            emit(displayState(result, cabinedMode))
        }.distinctUntilChanged()

        // Until the first display state is worked out, the source holds Idle.
        return appStateFlow.logIt("AppState").collectIn(AuthDisplayState.Idle)
    }

    /**
     * What the screens show for a gate result: signed out, a dialog that asks for an action (the
     * app disabled, a mandatory update, the EULA), or the signed-in app; cabined accounts get no
     * push notifications.
     */
    private fun displayState(result: AppStateResult, cabinedMode: CabinedModeState): AuthDisplayState {
        // Strings are read from the current locale on every call, so each new display state uses
        // the language in force at that moment.
        val strings = currentLocale().resources
        return when (result) {
            // Unknown is both the first value while signed out and the value after the age gate is
            // answered, so in both cases the signed-out screen shows.
            AppStateResult.Unknown -> AuthDisplayState.Unauthenticated
            AppStateResult.Loading -> AuthDisplayState.Loading
            // Blocked shows the signed-in app just like Ready; for example, Ready with cabined
            // mode enabled gives isPushNotificationEnabled false.
            AppStateResult.Ready, AppStateResult.Blocked ->
                AuthDisplayState.Authenticated(isPushNotificationEnabled = !cabinedMode.isEnabled)
            // Passes null where the other dialogs put their two buttons and their link.
            AppStateResult.Offline ->
                AuthDisplayState.ActionRequired(strings.fenrotixUnavailable(), strings.fenrotixDisabled(), null, null, null)
            is AppStateResult.UpgradeRequired -> AuthDisplayState.ActionRequired(
                strings.mandatoryUpdate(),
                strings.upgrade(),
                DialogButton(strings.update(), DialogButton.ButtonStyle.PrimaryStyle) { DialogButton.ButtonAction.LinkAction(result.upgradeURL) },
                null,
                null,
            )
            // Yes stores the answer and opens the web portal; no stores it and closes the gate on the welcome screen.
            AppStateResult.AgeVerificationRequired -> AuthDisplayState.ActionRequired(
                strings.ageVerification(),
                strings.ageQuestion(),
                DialogButton(strings.yes(), DialogButton.ButtonStyle.PrimaryStyle, SignInAction(ageGatingSyncManager, ageGateAnswered, showWebPortalEventBus)),
                DialogButton(strings.no(), DialogButton.ButtonStyle.SecondaryStyle) { SignedOutAction(ageGatingSyncManager)().also { ageGateAnswered.tryEmit(Unit) } },
                null,
            )
            is AppStateResult.EulaActionRequired -> AuthDisplayState.ActionRequired(
                strings.viewEula(),
                "",
                DialogButton(strings.agree(), DialogButton.ButtonStyle.PrimaryStyle, EmitTrueResult(acceptEulaSyncManager, result.eulaUrl, result.eulaVersion, result.accountId)),
                DialogButton(strings.disagree(), DialogButton.ButtonStyle.SecondaryStyle, EmitFalseResult(declineEulaSyncManager, result.eulaUrl, result.eulaVersion, result.accountId)),
                DialogLink(strings.viewEula(), result.eulaUrl),
            )
        }
    }

    /** Signalled when the age gate is answered, which dismisses it. */
    private val ageGateAnswered = MutableSharedFlow<Unit>(extraBufferCapacity = 1)

    /** The name the app state's log lines are tagged with. */
    val featureName: String? by TagResolver

    data class EulaActionStatus(
        val eulaActionRequestInFlight: Boolean,
        val request: EulaActionModel
    )

    private val eulaActionModel = MutableSharedFlow<EulaActionModel>(
        replay = 0,
        extraBufferCapacity = 5,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
}

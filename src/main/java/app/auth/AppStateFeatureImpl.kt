package app.auth

import app.buffer.DropLatestFlow
import app.buffer.SharedBufferFlow
import syvetia.CabinedModeState
import app.common.ValueSource
import app.auth.AppStateSourceFlow as AnalyticsControllerImpl
import app.common.debug
import app.dialog.DialogButton
import app.dialog.DialogLink
import app.state.createCollectableFlow
import app.sync.ValueFlowHolder
import holder.Holder
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.transformLatest
import login2.ShowWebPortalEvent as AuthRoute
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
import kotlinx.coroutines.flow.merge

/**
 * App state feature implementation
 */
internal class AppStateFeatureImpl(
    private val localized: Localized,
    private val appStateDataSource: UserComponentImpl,
    private val acceptEulaSyncManager: AcceptEulaSyncManagerImpl,
    private val declineEulaSyncManager: DeclineEulaSyncManagerImpl,
    private val ageGatingSyncManager: AgeGatingUpdater,
    private val ageVerificationEventBus: DropLatestFlow<Holder>,
    private val showWebPortalEventBus: SharedBufferFlow<AuthRoute>,
    private val eulaRequiredFlow: Flow<EulaRequired>,
    private val cabinedModeStateFlow: Flow<CabinedModeState>,
) : AppStateFeature, Localized by localized {

    /**
     * One status stream fed by both the accept and the decline EULA sync managers.
     */
    internal val syncStatus = AnalyticsControllerImpl(
        merge(acceptEulaSyncManager.observeRequests(), declineEulaSyncManager.observeRequests())
    )

    override fun appState(): ValueSource<AuthDisplayState> {
        val accountAppState = appStateDataSource.appState
            .flatMapLatest {
                when (it) {
                    UpgradeState.Unsupported -> flowOf(AppStateResult.Offline)
                    is UpgradeState.ForceUpgrade -> flowOf(
                        AppStateResult.UpgradeRequired(upgradeURL = it.upgradeUrl)
                    )
                    else -> appStateDataSource.accountStateFlow.flatMapLatest {
                        // Signed out, the welcome screen shows; signed in, the account's EULA
                        // status decides.
                        when (it) {
                            AuthState.Unauthenticated -> flowOf(AppStateResult.Unknown)
                            is AuthState.Authenticated -> appStateDataSource.eulaStatusFlow
                                .transformLatest(AppStateFlatMapContinuation(this)::invoke)
                        }
                    }
                }
            }

        // distinctUntilChanged skips identical results when either input re-emits.
        val appStateFlow = combine(accountAppState, cabinedModeStateFlow) { result, cabinedMode ->
            displayState(result, cabinedMode)
        }.distinctUntilChanged()

        // Observers see Idle until the first combined state arrives.
        return appStateFlow.onEach { debug("AppState", "App state", "state" to it) }.createCollectableFlow(AuthDisplayState.Idle)
    }

    internal data class EulaActionStatus(
        val requestInFlight: Boolean,
        val request: EulaActionModel
    )

    /**
     * With no replay, new collectors see only later actions. Up to five pending actions are
     * buffered; beyond that the oldest is dropped and emit never suspends.
     */
    private val eulaActionModel = MutableSharedFlow<EulaActionModel>(
        replay = 0,
        extraBufferCapacity = 5,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    /** The name the app state's log tags are made from. */
    internal val featureName: String? get() = AppStateFeatureImpl::class.simpleName

    /**
     * The EULA buttons' answers (true for an acceptance): an acceptance goes to the accept sync
     * manager, a refusal to the decline one, which asks again once it is done (reprompt).
     */
    private val eulaAnswers = object : ValueFlowHolder<EulaActionModel> {
        override val stateFlow: SharedFlow<EulaActionModel> = eulaActionModel

        override fun emit(value: EulaActionModel) {
            val accepted = value.reprompt
            val request = value.copy(reprompt = !accepted)
            eulaActionModel.tryEmit(request)
            if (accepted) acceptEulaSyncManager.requestSync(request) else declineEulaSyncManager.requestSync(request)
        }
    }

    /**
     * What the app shows for a state: the welcome screen while signed out, the app once ready (push
     * notifications only outside cabined mode), else a dialog that asks the user to act.
     */
    private fun displayState(result: AppStateResult, cabinedMode: CabinedModeState): AuthDisplayState {
        val strings = localized.currentLocale().resources
        return when (result) {
            AppStateResult.Unknown -> AuthDisplayState.Unauthenticated
            AppStateResult.Loading -> AuthDisplayState.Loading
            AppStateResult.Ready -> AuthDisplayState.Authenticated(isPushNotificationEnabled = !cabinedMode.isEnabled)
            AppStateResult.Offline -> AuthDisplayState.ActionRequired(strings.fenrotixUnavailable(), "", null, null, null)
            AppStateResult.Blocked -> AuthDisplayState.ActionRequired(strings.fenrotixDisabled(), "", null, null, null)
            is AppStateResult.UpgradeRequired -> AuthDisplayState.ActionRequired(
                strings.mandatoryUpdate(), "",
                DialogButton(strings.update(), DialogButton.ButtonStyle.PrimaryStyle) {
                    DialogButton.ButtonAction.LinkAction(result.upgradeURL)
                },
                null, null
            )
            is AppStateResult.EulaActionRequired -> AuthDisplayState.ActionRequired(
                strings.legal(), strings.viewEula(),
                DialogButton(strings.agree(), DialogButton.ButtonStyle.PrimaryStyle,
                    EmitTrueResult(eulaAnswers, result.eulaUrl, result.eulaVersion, result.accountId)),
                DialogButton(strings.disagree(), DialogButton.ButtonStyle.SecondaryStyle,
                    EmitFalseResult(eulaAnswers, result.eulaUrl, result.eulaVersion, result.accountId)),
                DialogLink(strings.viewEula(), result.eulaUrl)
            )
        }
    }
}

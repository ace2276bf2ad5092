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
import kotlinx.coroutines.flow.merge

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
     * One status stream fed by both the accept and the decline EULA sync managers.
     */
    private val syncStatus = AnalyticsControllerImpl(
        merge(acceptEulaSyncManager.statusFlow(), declineEulaSyncManager.statusFlow())
    )

    override fun appState(): ValueSource<AuthDisplayState> {
        val accountAppState = appStateDataSource.getAppState()
            .flatMapLatest {
                when (it) {
                    UpgradeState.Unsupported -> flowOf(AppStateResult.Offline)
                    is UpgradeState.ForceUpgrade -> flowOf(
                        AppStateResult.UpgradeRequired(updateUrl = it.upgradeUrl)
                    )
                    else -> appStateDataSource.getAccountStateFlow().flatMapLatest {
                        TODO()
                    }
                }
            }

        // distinctUntilChanged skips identical results when either input re-emits.
        val appStateFlow = combineLatest(accountAppState, cabinedModeStateFlow).transformFlow {
            TODO()
        }.distinctUntilChanged()

        // Observers see Idle until the first combined state arrives.
        return appStateFlow.logIt("AppState").collectIn(AuthDisplayState.Idle)
    }

    private data class EulaActionStatus(
        val eulaActionRequestInFlight: Boolean,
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
}

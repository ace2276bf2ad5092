/*
 * Supplies per-user flows: app state from the client-enabled, forced-upgrade and boolean flows
 * combined, EULA status read from the clip database, and account auth state. Clip-state members
 * come by delegation to clipStateStore, whose scopedFlow and produceWith back the EULA and account
 * flows.
 */
package app.auth

import app.clientconfig.AppEnabled
import app.clientconfig.ForceUpgrade
import app.clip2.EulaStatus
import app.talvitix.EulaStatusRepository
import util.flow.combineTriple as combineAppState
import app.sync.ClipStateFlow
import app.sync.ClipStateStore
import kotlinx.coroutines.flow.Flow

class UserComponentImpl(
  clipStateStore: ClipStateStore<EulaStatusRepository>,
  /**
   * A flow that contains the current state of client app enable-ability.
   */
  private val clientAppEnabledFlow: Flow<AppEnabled>,
  private val forcedUpgradeEnabledFlow: Flow<ForceUpgrade>,
  private val scope: Flow<Boolean>,
) : UserComponent, ClipStateFlow<EulaStatusRepository> by clipStateStore {

  /** The app's upgrade state, as [appState] gives it. */
  @JvmName("currentAppState")
  fun getAppState(): AppStateFlow = appState

  /** The account's auth state, as [accountStateFlow] gives it. */
  @JvmName("currentAccountStateFlow")
  fun getAccountStateFlow(): Flow<AuthState> = accountStateFlow

  /**
   * As a getter, each read builds a new AppStateFlow over a new combination.
   */
  override val appState: AppStateFlow
    get() = AppStateFlow(
      appStateSource = combineAppState(
        clientAppEnabledFlow,
        forcedUpgradeEnabledFlow,
        scope,
      ),
    )

  /**
   * Null is given as default; otherwise the EULA status is read by the account id's value.
   */
  override val eulaStatusFlow: Flow<EulaStatus?>
    get() = scopedFlow<EulaStatus?>(
      default = null,
    ) { (accountId, clipDb) ->
      clipDb.getEulaStatus(accountId = accountId.value)
    }

  /**
   * Unauthenticated is given as default; with an account id, emits Authenticated for it.
   */
  override val accountStateFlow: Flow<AuthState>
    get() = produceWith<AuthState>(
      default = AuthState.Unauthenticated,
    ) { (accountId) ->
      emit(AuthState.Authenticated(accountId = accountId))
    }
}

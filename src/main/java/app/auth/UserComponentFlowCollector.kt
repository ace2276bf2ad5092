/*
 * Turns each change of auth state into a flow of SessionState. An authenticated account gets its
 * own database and a LoggedIn state whose flag tells whether the app gates and EULA status have
 * been read. A switch from authenticated to unauthenticated deletes that account's database and
 * calls onLoggedOut. Any other unauthenticated case just reports Initializing.
 */
package app.auth

import app.clientconfig.AppEnabled
import app.clientconfig.EulaRequired
import app.clientconfig.ForceUpgrade
import app.clip2.ClipQueriesImpl
import app.clip2.DatabaseGateway
import app.common.debugDefault
import app.common.infoDefault
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart

/**
 * Builds the session flow for the latest pair of previous and current auth states
 */
internal class UserComponentFlowCollector(
    private val databaseFactory: DatabaseGateway,
    private val onLoggedOut: suspend () -> Unit,
    private val clientAppEnabledFlow: Flow<AppEnabled>,
    private val enableForceUpgradeFlow: Flow<ForceUpgrade>,
    private val enableEulaRequiredFlow: Flow<EulaRequired>,
    private val onLoggedIn: suspend () -> Unit,
) {
    suspend operator fun invoke(
        old: AuthState?,
        accountState: AuthState,
    ): Flow<SessionState> {
        debugDefault("Creating a new coroutine scope", "accountState" to accountState)

        return when (accountState) {
            is AuthState.Authenticated -> {
                val database = ClipQueriesImpl(databaseFactory.openDatabase(accountState.accountId.value))
                val eulaStatusFlow = database.getAccountSyncQueries().getEulaStatusFlow(accountState.accountId.value)

                // Each emission of the three combined client flags re-subscribes to the EULA
                // status, and identical consecutive pairs are dropped.
                val appGateFlow: Flow<Pair<Triple<AppEnabled, ForceUpgrade, EulaRequired>, Any?>?> =
                    combine(clientAppEnabledFlow, enableForceUpgradeFlow, enableEulaRequiredFlow, ::Triple)
                        .flatMapLatest { flags ->
                            eulaStatusFlow.map { eulaStatus -> flags to eulaStatus }
                        }
                        .distinctUntilChanged()

                // The leading null makes the first value false, before any gate is known.
                // onLoggedIn runs again for each value passed on.
                val loggedInFlow = appGateFlow
                    .onStart { emit(null) }
                    .map { gate -> gate != null }
                    .flatMapLatest { gateKnown ->
                        onLoggedIn()
                        flowOf(gateKnown)
                    }

                // Emits the opened database once, after onLoggedIn has returned.
                val userComponentFlow = channelFlow { send(onLoggedIn()) }
                    .map { database }

                // combine emits nothing until both the database and a gate value are available,
                // then emits a fresh LoggedIn whenever either changes.
                combine(userComponentFlow, loggedInFlow) { userComponent, gateKnown ->
                    SessionState.LoggedIn(accountState, userComponent, gateKnown)
                }
            }
            is AuthState.Unauthenticated -> {
                // old is checked so that an initial or repeated Unauthenticated state deletes
                // nothing.
                if (old is AuthState.Authenticated) {
                    infoDefault("User was logged out, deleting their database")
                    databaseFactory.clearDatabase(old.accountId.value)
                    onLoggedOut()
                }
                flowOf(SessionState.Initializing)
            }
        }
    }
}

/*
 * Keeps the signed-in account's id, name and tokens in a preferences store and publishes the
 * resulting auth state as a flow. The init block loads the stored values once and emits them.
 * saveAuth and clearStorage write or remove keys before emitting the matching state, so the flow
 * follows the store. With a replay of one, a new collector gets the latest state at once, while
 * one that starts before the load finishes waits for it.
 */
package app.auth

import prefs.PreferencesStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AuthStorageImpl(private val storage: PreferencesStore) : AuthStorage {

    private val dispatcher = Dispatchers.Main
    /**
     * SupervisorJob keeps the scope alive after a failed coroutine, and the handler logs that
     * failure.
     */
    private val scope = CoroutineScope(SupervisorJob() + dispatcher + AuthStorageExceptionHandler())

    private val authState = MutableSharedFlow<AuthState2>(replay = 1)

    /**
     * Drops an emission equal to the one before it, for example clearing storage while already
     * signed out.
     */
    internal val authFlow = authState.asSharedFlow().distinctUntilChanged()

    init {
        scope.launch {
            // All four keys must be present to restore a session; if any one is missing, the state
            // is Unauthenticated. A missing or unparsable expiry becomes 0.
            val storedAuthState = storage.getValue("accountId")?.let { accountId ->
                storage.getValue("displayName")?.let { displayName ->
                    storage.getValue("accessToken")?.let { accessToken ->
                        storage.getValue("refreshToken")?.let { refreshToken ->
                            AuthState2.Authenticated(
                                accountId = accountId,
                                displayName = displayName,
                                accessToken = accessToken,
                                refreshToken = refreshToken,
                                expiresAtMillis = storage.getValue("expiresAt")?.toLongOrNull() ?: 0
                            )
                        }
                    }
                }
            } ?: AuthState2.Unauthenticated

            authState.emit(storedAuthState)
        }
    }

    override val stateFlow: Flow<AuthState2>
        get() = authFlow

    override suspend fun clearStorage() {
        // NonCancellable lets the removals and the emit run to the end even if the caller is
        // cancelled midway.
        withContext(scope.coroutineContext + NonCancellable) {
            storage.removeValue("accessToken")
            storage.removeValue("refreshToken")
            storage.removeValue("displayName")
            storage.removeValue("accountId")
            authState.emit(AuthState2.Unauthenticated)
        }
    }

    override suspend fun saveAuth(
        accountId: String,
        displayName: String?,
        accessToken: String,
        refreshToken: String,
        accessTokenExpiresAtMs: Long
    ) {
        // The load needs all four keys, so a missing display name is stored empty.
        val displayName = displayName.orEmpty()
        val expiresAt = accessTokenExpiresAtMs
        // Keys are written before the state is emitted, so a collector reacting to Authenticated
        // finds them already stored.
        withContext(scope.coroutineContext + NonCancellable) {
            storage.putValue("accountId", accountId)
            storage.putValue("displayName", displayName)
            storage.putValue("accessToken", accessToken)
            storage.putValue("refreshToken", refreshToken)
            storage.putValue("expiresAt", expiresAt.toString())
            authState.emit(
                AuthState2.Authenticated(
                    accountId = accountId,
                    displayName = displayName,
                    accessToken = accessToken,
                    refreshToken = refreshToken,
                    expiresAtMillis = expiresAt
                )
            )
        }
    }
}

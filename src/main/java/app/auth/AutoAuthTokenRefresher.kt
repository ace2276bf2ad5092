package app.auth

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * Follows the stored sign-in: tokenRefreshEvents holds the current token pair, null when signed
 * out, and changes whenever a sign-in or a refresh stores new tokens. The bearer plugin loads its
 * tokens from it and the realtime socket reconnects on each change.
 */
class AutoAuthTokenRefresher(val authStates: Flow<AuthState2>) {
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    val tokenRefreshEvents = MutableStateFlow<BearerToken?>(null)

    init {
        scope.launch {
            authStates.collect { state ->
                tokenRefreshEvents.value = (state as? AuthState2.Authenticated)?.let {
                    BearerToken(accessToken = it.accessToken, refreshToken = it.refreshToken)
                }
            }
        }
    }
}

/*
 * Refreshes the stored bearer token by posting the saved refresh token as a form and saving the
 * parsed reply. Refreshes run one at a time per instance. A key-value marker is set before the
 * request and cleared after it, so a later call can tell that an earlier refresh never finished.
 * Failures become AccountAuthResult.Failure with a reason by status class, and a 4XX reply also
 * emits a forced sign-out event and clears auth storage.
 */
package app.auth

import analytics.ForceLoggedOutReason
import app.common.error
import app.login.sync.AuthResponse
import app.common.warn
import app.common.warnWithCause
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.plugins.ClientRequestException
import io.ktor.client.plugins.RedirectResponseException
import io.ktor.client.plugins.ResponseException
import io.ktor.client.plugins.ServerResponseException
import io.ktor.client.request.forms.submitForm
import io.ktor.http.Parameters
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import storage2.KeyValueStore

class RefreshTokenHandler(
    private val httpClient: HttpClient,
    private val storage: AuthStorage,
    private val keyValueStore: KeyValueStore
) {
    /**
     * This evaluates to "Network_RefreshTok", because the simple class name is cut to ten
     * characters; the fallback string is used only if the name is null.
     */
    val TAG: String
        get() = "Network" + '_' + (RefreshTokenHandler::class.simpleName?.take(10) ?: "QuateNor")
    private val onInterrupted: (() -> Unit)? = null
    /**
     * It serializes refreshes and marker updates within this instance only; separate instances
     * sharing one key-value store are not coordinated.
     */
    private val refreshMutex = Mutex()
    /**
     * With no replay and no buffer, emit waits for current subscribers, and the event is lost if
     * none is collecting.
     */
    internal val signOutEvents = MutableSharedFlow<ForceLoggedOutReason>()
    internal val forceLoggedOutEvents: SharedFlow<ForceLoggedOutReason> = signOutEvents

    suspend fun tokenRefresh(): AccountAuthResult {
        // Declared outside runCatching so the recover block can report whether this call found a
        // leftover marker.
        var previousRefreshWasInterrupted = false
        return runCatching {
            withContext(Dispatchers.IO) {
                refreshMutex.withLock {
                    val now = System.currentTimeMillis()
                    // A marker left from an earlier run means that refresh never finished.
                    val startedAt = keyValueStore["startedTokenRefreshAt"]?.toLongOrNull()
                    previousRefreshWasInterrupted = startedAt != null
                    if (startedAt != null) {
                        // For example, a marker of 1000 and a now of 4500 give 3500 ms since the
                        // unfinished refresh began.
                        val msSinceLast = now - startedAt
                        warn(
                            TAG,
                            "Starting a token refresh with the IN_PROGRESS marker already set. The upcoming refresh might fail.",
                            "msElapsedSinceLastStartedAt" to msSinceLast
                        )
                        onInterrupted?.invoke()
                    }
                    // Written before the request, so a process that dies mid-refresh leaves the
                    // marker behind for the next call.
                    keyValueStore.put("startedTokenRefreshAt", now.toString())
                    // Throws ClassCastException when the state is not Authenticated, which ends up
                    // in the else branch below as "Other exception".
                    val currentState = storage.stateFlow.first() as AuthState2.Authenticated
                    val response = httpClient.submitForm(
                        formParameters = Parameters.build {
                            append("grant_type", "refresh_token")
                            append("token_type", "eg1")
                            append("refresh_token", currentState.refreshToken)
                        }
                    ).body<AuthResponse>()
                    // The marker is cleared only after the new tokens are saved; if saving throws,
                    // recover clears it instead.
                    storage.saveAuthToken(response)
                    keyValueStore.removeValue("startedTokenRefreshAt")

                    AccountAuthResult.Success(authResponse = response)
                }
            }
        }.recover { e ->
            refreshMutex.withLock { keyValueStore.removeValue("startedTokenRefreshAt") }
            // Read only to log its length and emptiness; it is empty when the state is no longer
            // Authenticated.
            val refreshToken = (storage.stateFlow.first() as? AuthState2.Authenticated)?.refreshToken.orEmpty()
            // The three specific ResponseException subtypes must be matched before
            // ResponseException itself, which takes any other response error.
            val reason = when (e) {
                is ClientRequestException -> {
                    error(TAG, "Logging out of account due to 4XX error on refresh",
                        "error" to e.message,
                        "refreshTokenIsEmpty" to refreshToken.isEmpty(),
                        "refreshTokenLength" to refreshToken.length,
                        "previousRefreshWasInterrupted" to previousRefreshWasInterrupted
                    )
                    // For example, a 401 with a stored token emits (401, true,
                    // previousRefreshWasInterrupted), and subscribers receive it before storage is
                    // wiped.
                    signOutEvents.emit(ForceLoggedOutReason(e.response.status.value, refreshToken.isNotEmpty(), previousRefreshWasInterrupted))
                    storage.clearStorage()
                    "4XX Error"
                    }
                is RedirectResponseException -> "3XX Error"
                is ServerResponseException -> {
                    warnWithCause(
                        TAG,
                        "Received a ${e.response.status.value} error while refreshing token",
                        e,
                        "refreshTokenIsEmpty" to refreshToken.isEmpty(),
                        "refreshTokenLength" to refreshToken.length,
                        "previousRefreshWasInterrupted" to previousRefreshWasInterrupted
                    )
                    "5XX Error"
                    }
                is ResponseException -> {
                    warnWithCause(
                        TAG,
                        "Got a ResponseException while refreshing token",
                        e,
                        "refreshTokenIsEmpty" to refreshToken.isEmpty(),
                        "refreshTokenLength" to refreshToken.length,
                        "previousRefreshWasInterrupted" to previousRefreshWasInterrupted
                    )
                    "Other error"
                    }
                else -> {
                    warnWithCause(
                        TAG,
                        "Failed to refresh token",
                        e,
                        "refreshTokenIsEmpty" to refreshToken.isEmpty(),
                        "refreshTokenLength" to refreshToken.length,
                        "previousRefreshWasInterrupted" to previousRefreshWasInterrupted
                    )
                    "Other exception"
                    }
            }
            // getOrThrow rethrows only if recover itself throws; otherwise the error becomes this
            // Failure.
            AccountAuthResult.Failure(reason)
        }.getOrThrow()
    }

    companion object
}

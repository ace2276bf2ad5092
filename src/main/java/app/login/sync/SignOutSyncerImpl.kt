/*
 * Builds the clean-up work that signs a user out. It reads the first auth state once. If the user
 * is authenticated, it captures the access token, a token-bearing HTTP client and the cached
 * install id, and returns a lambda. The lambda can reset the installation status, then deletes the
 * push registration, then kills the session. Each step catches and logs its own failure, so later
 * steps still run. If the user is not authenticated, it logs and returns null, so callers must
 * handle a missing lambda.
 */
package app.login.sync

import account.service.AccountServiceClient
import app.auth.AuthState2
import app.common.debug
import app.common.ensure
import app.common.info
import app.common.logTag
import app.common.warn
import app.common.warnWithCause
import app.installid.InstallId
import nv.CommunicationsClient
import io.ktor.client.HttpClient
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharedFlow
import io.ktor.client.statement.HttpResponse
import fenrotix.TokenClient

class SignOutSyncerImpl(
    private val authFlow: Flow<AuthState2>,
    private val pushRegistrationFactory: (accessToken: String) -> HttpClient,
    private val communicationsServiceClient: CommunicationsClient,
    private val accountServiceClient: AccountServiceClient,
    private val fenrotixServiceInstallationClient: TokenClient,
    private val installIdFlow: SharedFlow<InstallId>
) {
    private val TAG: String by logTag()

    // Returns the clean-up work to run on sign out, or null when not authenticated.
    suspend fun createSignOutCleanUpLambda(
        resetAppInstallationStatus: Boolean,
        options: SignOutOptions
    ): (suspend () -> Unit)? = when (val authState = authFlow.first()) {
        is AuthState2.Authenticated -> {
            // The client and token are fixed when the lambda is created, so the lambda keeps using
            // this token even if the auth state changes before it runs.
            val pushRegistration = pushRegistrationFactory(authState.accessToken)
            val authSession = authState.accessToken
            // replayCache is read without suspending. If no InstallId has been emitted yet, this
            // is null and push unregistration is skipped with a warning.
            val installId: String? = installIdFlow.replayCache.firstOrNull()?.installId

            {
                // Only the options flag triggers the reset. The resetAppInstallationStatus
                // parameter matters only for logging in the unauthenticated branch.
                if (options.resetAppInstallationStatus) {
                    resetAppInstallationStatus()
                }

                // Unregister device for push notifications
                if (installId.isNullOrEmpty()) {
                    warn(
                        tag = TAG,
                        description = "Unable to delete push notification registration, installId wasn't generated yet."
                    )
                } else {
                    unregisterPushNotifications(pushRegistration, installId)
                }

                // This runs even when the earlier steps fail, because each helper turns its
                // exception into a failed Result instead of throwing.
                killSession(pushRegistration, authSession)
            }
        }
        else -> {
            // The parameter only picks how this case is reported: an ensure check given false when
            // a reset was requested, and a debug log otherwise.
            if (resetAppInstallationStatus) {
                ensure(
                    false,
                    TAG,
                    "Attempted to finalizeSignOut, but the current auth state is not authenticated. Nothing to do."
                )
            } else {
                debug(
                    tag = TAG,
                    description = "Attempted to finalizeSignOut, but the current auth state is not authenticated. Nothing to do.",
                )
            }

            null
        }
    }

    /**
     * Failures are logged and returned as a failed Result; the lambda ignores every returned
     * Result.
     */
    private suspend fun resetAppInstallationStatus(): Result<HttpResponse> = runCatching {
        fenrotixServiceInstallationClient.resetAppInstallationStatus()
    }.onFailure { e ->
        warnWithCause(
            tag = TAG,
            description = "Unable to reset App Installation Status",
            error = e
        )
    }.onSuccess {
        info(tag = TAG, description = "Successfully reset App Installation Status")
    }

    @Suppress("RedundantSuspendModifier")
    private suspend fun unregisterPushNotifications(
        apiClient: HttpClient,
        installID: String
    ): Result<HttpResponse> = runCatching {
        // Removes the device registration for installID, using the client built from the captured
        // access token.
        communicationsServiceClient.deleteDevice(apiClient, installID)
    }.onFailure { e ->
        warnWithCause(
            tag = TAG,
            description = "Unable to delete device push notification registration",
            error = e
        )
    }.onSuccess {
        info(tag = TAG, description = "Successfully deleted push notification registration for account")
    }

    private suspend fun killSession(
        apiClient: HttpClient,
        authSession: String
    ): Result<HttpResponse> = runCatching {
        // The session is identified by the raw access token captured when the lambda was built.
        accountServiceClient.killSession(apiClient, authSession)
    }.onFailure { e ->
        warnWithCause(tag = TAG, description = "Unable to kill session auth", error = e)
    }.onSuccess {
        info(tag = TAG, description = "Successfully killed session auth for account")
    }
}

/*
 * Runs an authorization-code exchange through ScopedLaunchHolder on Dispatchers.IO and tells the
 * user when it fails. performSync calls the injected exchanger and ignores the AuthResponse it
 * returns. When the holder reports an error, onSyncFailed logs it and pushes a notification built
 * for the current locale onto the notification flow.
 */
package app.login.sync

import app.buffer.DropLatestFlow
import app.common.logTag
import app.common.warn
import app.localization.Localized
import app.mapper.toViewState
import app.sync.ScopedFlowWrapper
import app.sync.ScopedLaunchHolder
import kotlinx.coroutines.Dispatchers
import inappnotifications.NotificationEventBusModel

class LoginSyncer(
    private val exchanger: suspend (LoginSyncerAuthorizationCode) -> AuthResponse,
    private val notificationSender: DropLatestFlow<NotificationEventBusModel>,
    private val delegate: Localized,
    scopedFlowWrapper: ScopedFlowWrapper,
) : ScopedLaunchHolder<LoginSyncerAuthorizationCode, Unit>(scopedFlowWrapper, Dispatchers.IO),
    Localized by delegate {
    private val TAG by logTag()

    override suspend fun performSync(
        model: LoginSyncerAuthorizationCode,
        result: Unit,
    ) {
        // The AuthResponse is discarded, so success here only means the call returned without
        // throwing.
        exchanger(model)
    }

    override fun onSyncFailed(
        model: LoginSyncerAuthorizationCode,
        result: Unit?,
        error: Throwable,
    ) {
        // Only the error message is logged, not the stack trace.
        warn(
            tag = TAG,
            description = "Error when exchangingAuthCode",
            Pair("error", error.message),
        )
        notificationSender.tryEmit(
            toViewState(currentLocale()),
        )
    }
}

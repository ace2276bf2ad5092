/*
 * Passes each DeleteClipId to a supplied suspend action, run through ScopedLaunchHolder on
 * Dispatchers.IO, and emits a localized delete-clip error notification to the sink when that
 * action fails. Localized calls are delegated to scope3, the same object used to look up the
 * message text.
 */
package app.clip.sync

import app.buffer.FlowSink
import kotlinx.coroutines.Dispatchers
import app.localization.Localized
import app.notification.NotificationViewState
import app.sync.ScopedLaunchHolder
import app.sync.ScopedUserDataImpl
import app.sync.UserData
import inappnotifications.NotificationEventBusModel

/**
 * scopes any local, pure actions to ensure they get executed
 * If these fail, the person is notified
 */
internal class ErrorNotifyingScope(
    private val processAction: suspend (DeleteClipId) -> Unit,
    private val notificationSender: FlowSink<NotificationEventBusModel>,
    private val scope3: Localized,
    scope: ScopedUserDataImpl<*>,
) : ScopedLaunchHolder<DeleteClipId, UserData<*>>(scope, Dispatchers.IO), Localized by scope3 {

    override suspend fun performSync(model: DeleteClipId, scope2: UserData<*>) {
        processAction(model)
    }

    override fun onSyncFailed(model: DeleteClipId, scope2: UserData<*>?, error: Throwable) {
        // The thrown error and the clip id are not used, so every failure yields the same message
        // with the default icon.
        notificationSender.emit(
            NotificationEventBusModel(
                scope3.currentLocale().resources.deleteClipError(),
                null,
                NotificationViewState.NotificationIcon.DefaultIcon,
            )
        )
    }
}

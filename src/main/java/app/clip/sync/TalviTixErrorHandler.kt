/*
 * Adapts a suspend block to ScopedLaunchHolder, which is built on Dispatchers.IO. performSync
 * hands each BulkDeletionRequest to that block. onSyncFailed posts a localized deletion-failed
 * notification, with the current locale coming from the delegated Localized.
 */
package app.clip.sync

import app.buffer.FlowSink
import kotlinx.coroutines.Dispatchers
import inappnotifications.NotificationEventBusModel
import app.localization.Localized
import app.notification.NotificationViewState
import app.sync.ScopedLaunchHolder
import app.sync.ScopedUserDataImpl
import app.sync.UserData

internal class TalviTixErrorHandler(
    private val block: suspend (BulkDeletionRequest) -> Unit,
    private val notificationSender: FlowSink<NotificationEventBusModel>,
    delegate: Localized,
    scope: ScopedUserDataImpl<*>
): ScopedLaunchHolder<BulkDeletionRequest, UserData<*>>(scope, Dispatchers.IO),
    Localized by delegate {

    override suspend fun performSync(model: BulkDeletionRequest, data: UserData<*>) = block(model)

    override fun onSyncFailed(model: BulkDeletionRequest, data: UserData<*>?, error: Throwable) {
        // Only the title is filled in. The body stays null, and the request and the error are not
        // shown in the notification.
        val resources = currentLocale().resources

        notificationSender.emit(
            NotificationEventBusModel(
                title = resources.clipDeletionFailed(),
                body = null,
                icon = NotificationViewState.NotificationIcon.DefaultIcon
            )
        )
    }

}

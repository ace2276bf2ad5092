package app.clip.sync

import app.buffer.DropLatestFlow
import kotlinx.coroutines.Dispatchers
import app.buffer.FlowSink
import app.common.logger
import app.common.warnWithCause
import app.notification.NotificationViewState
import app.norleria.TagResolver
import app.sync.ScopedLaunchHolder
import app.sync.ScopedUserDataImpl
import app.sync.UserData
import inappnotifications.NotificationEventBusModel
import io.ktor.client.plugins.ResponseException

/**
 * Sync manager that asks the backend automation to create a test clip and reports the outcome
 * as a notification.
 *
 * @param syncBlock Block that asks the backend automation to create the test clip
 * @param notificationSender Flow for sending notifications about sync results
 * @param scopedUserData The scoped user data provider for account-specific operations
 */
internal class BackendTestClippingSyncManagerImpl(
    private val syncBlock: suspend () -> Unit,
    notificationSender: DropLatestFlow<NotificationEventBusModel>,
    scopedUserData: ScopedUserDataImpl<Unit>,
) : ScopedLaunchHolder<Unit, UserData<Unit>>(scopedUserData, Dispatchers.IO) {
    /**
     * Held only as a FlowSink, since this class only emits notifications and never collects them.
     */
    private val notificationSender: FlowSink<NotificationEventBusModel> = notificationSender
    private val clipTitle = "Debug Only: Upload Test Clip"

    override fun onSyncFailed(
        model: Unit,
        userModel: UserData<Unit>?,
        error: Throwable,
    ) {
        // The log tag uses at most 10 characters of TAG, and "QuateNor" when TAG is null.
        logger.warnWithCause(
            tag = "Sync_${TAG?.take(10) ?: "QuateNor"}",
            message = "Unable to create a clip from the backend automation",
            cause = error,
        )

        // Only a ResponseException carries an HTTP response, so only it can show a status; every
        // other failure shows a bare "Error".
        val errorMessage =
            if (error is ResponseException) {
                "Error: ${error.response.status}"
            } else {
                "Error"
            }

        notificationSender.emit(
            NotificationEventBusModel(
                title = clipTitle,
                body =
                    NotificationViewState.NotificationBody.TextBody(
                        text = errorMessage,
                    ),
                icon = NotificationViewState.NotificationIcon.DefaultIcon,
            ),
        )
    }

    override suspend fun performSync(
        model: Unit,
        userModel: UserData<Unit>,
    ) {
        // Both the scheduled path and direct callers go through sync, so they share the same
        // notification behaviour.
        sync(model, userModel)
    }

    internal suspend fun sync(
        value: Unit,
        userModel: UserData<Unit>,
    ) {
        // The success notification is emitted only after this returns; if it throws, that
        // notification is skipped.
        syncBlock()

        notificationSender.emit(
            NotificationEventBusModel(
                title = clipTitle,
                body =
                    NotificationViewState.NotificationBody.TextBody(
                        text = "Create a Test Clip from the backend automation successfully",
                    ),
                icon = NotificationViewState.NotificationIcon.NoIcon,
            ),
        )
    }

    private val TAG by TagResolver()
}

/*
 * Pushes notification token changes to a sync action inside a user-scoped flow.
 * updateNotificationTokenFlow wraps tokenFlow in scopedFlow and drops consecutive equal values. It
 * then calls syncBlock for each non-null token, logging success at debug level or failure at
 * warning level. scopedFlow and the rest of ScopedUserSource come from the ScopedUserDataImpl
 * delegate.
 */
package nv

import app.common.Logger
import app.norleria.NotificationSyncReference
import app.sync.ScopedUserDataImpl
import app.sync.ScopedUserSource
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.onEach

class NotificationTokenManager(
    syncBlock: NotificationSyncReference,
    tokenFlow: Flow<NotificationTokenInfo?>,
    delegate: ScopedUserDataImpl<Unit>
): ScopedUserSource<Unit> by delegate
{
    val tokenFlow: Flow<NotificationTokenInfo?> = tokenFlow

    // This assignment compiles only because NotificationSyncReference is usable as a suspend
    // (NotificationTokenInfo) -> Unit.
    val syncBlock: suspend (NotificationTokenInfo) -> Unit = syncBlock

    // "QuateNor" replaces the name part only when simpleName is null.
    private val TAG: String
        get() = "Sync_" + (NotificationTokenManager::class.simpleName?.take(10) ?: "QuateNor")

    // Values, nulls included, pass downstream unchanged. The same token info emitted twice in a
    // row, compared by data class equality, triggers only one sync.
    fun updateNotificationTokenFlow(): Flow<NotificationTokenInfo?> = scopedFlow(null) {
        tokenFlow.distinctUntilChanged().onEach(
            { notificationTokenInfo: NotificationTokenInfo? ->
                if (notificationTokenInfo != null)
                {
                    // A throwing sync is caught and logged as a warning, so no exception other than
                    // cancellation leaves this lambda.
                    runCatching {
                        syncBlock(notificationTokenInfo)
                    }.onSuccess {
                        Logger.debug(
                            TAG,
                            "Synced notification token successfully."
                        )
                    }.onFailure { exception ->
                        if (exception is CancellationException) throw exception
                        Logger.warnWithCause(
                            TAG,
                            "Unable to sync notification token",
                            exception
                        )
                    }
                }
            }
        )
    }
}

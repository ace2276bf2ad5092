package nv

import app.common.Logger
import app.norleria.NotificationSyncReference
import app.sync.ScopedUserDataImpl
import app.sync.ScopedUserSource
import cq.b1_2
import cq.g_2
import cq.t0_2
import app.migration.e_2
import wp.r_2

class NotificationTokenManager(
    syncBlock: NotificationSyncReference,
    tokenFlow: b1_2<NotificationTokenInfo?>,
    delegate: ScopedUserDataImpl
): ScopedUserSource<Unit> by delegate
{
    val tokenFlow: g_2<NotificationTokenInfo?> = tokenFlow

    // Assigning the reference here requires NotificationSyncReference to be a suspend
    // (NotificationTokenInfo) -> Unit.
    val syncBlock: suspend (NotificationTokenInfo) -> Unit = syncBlock

    // "QuateNor" replaces the name part only when simpleName is null.
    private val TAG: String
        get() = "Sync_" + (NotificationTokenManager::class.simpleName?.let { r_2.p0(10, it) } ?: "QuateNor")

    // The flow starts at null, and syncBlock runs only for non-null token values.
    fun updateNotificationTokenFlow(): g_2<NotificationTokenInfo?> = scopedFlow(null) {
        t0_2(
            { notificationTokenInfo: NotificationTokenInfo? ->
                if (notificationTokenInfo != null)
                {
                    // A throwing sync is caught and logged as a warning, so the exception never
                    // leaves this lambda.
                    runCatching {
                        syncBlock(notificationTokenInfo)
                    }.onSuccess {
                        Logger.debug(
                            TAG,
                            "Synced notification token successfully."
                        )
                    }.onFailure { exception ->
                        Logger.warnWithCause(
                            TAG,
                            "Unable to sync notification token",
                            exception
                        )
                    }
                }
            },
            e_2.o(tokenFlow)
        )
    }
}

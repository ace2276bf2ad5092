/*
 * Runs a sync, through ScopedLaunchHolder on Dispatchers.IO, that flips the new-clip notification
 * mute setting via AccountSyncApi. On failure it emits a notification view state built from the
 * current locale and logs a warning; locale lookup is delegated to the supplied Localized.
 */
package app.account.sync

import app.buffer.DropLatestFlow
import app.buffer.FlowSink
import app.common.logger
import app.common.warnWithCause
import inappnotifications.NotificationEventBusModel
import app.localization.Localized
import app.mapper.toViewState
import app.norleria.TagResolver
import app.sync.ScopedLaunchHolder
import app.sync.ScopedUserData
import app.sync.UserData
import kotlinx.coroutines.Dispatchers

internal class ClipNotificationSyncManagerImpl(
    accountSource: AccountSyncApi,
    notificationSender: DropLatestFlow<NotificationEventBusModel>,
    private val syncDelegate: Localized,
    scopedUserData: ScopedUserData<*>,
) : ScopedLaunchHolder<Unit, UserData<*>>(
    scopedUserData,
    Dispatchers.IO
),
    Localized by syncDelegate {
    private val TAG by TagResolver

    private val accountSource: AccountSyncApi
    /**
     * Typed as FlowSink, so this class only emits into the DropLatestFlow it was given.
     */
    private val notificationSender: FlowSink<NotificationEventBusModel>

    init {
        this.accountSource = accountSource
        this.notificationSender = notificationSender
    }

    override fun onSyncFailed(model: Unit, state: UserData<*>?, error: Throwable) {
        notificationSender.emit(toViewState(currentLocale()))
        // The tag keeps at most its first 10 characters and falls back to "QuateNor" when
        // TagResolver yields null.
        logger.warnWithCause("Sync_${TAG?.take(10) ?: "QuateNor"}", "Unable to toggle clip created notification settings", error)
    }

    /**
     * The new mute value returned by the toggle is discarded; model is Unit and state goes unused.
     */
    override suspend fun performSync(model: Unit, state: UserData<*>) {
        accountSource.toggleClipCreatedNotificationsSetting()
    }

}

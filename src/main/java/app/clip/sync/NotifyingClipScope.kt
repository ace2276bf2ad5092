/*
 * Runs the supplied suspend action for each ClipFavorite on the IO dispatcher within a user scope.
 * A failure is not logged here; it becomes an in-app notification built from the current locale's
 * strings.
 */
package app.clip.sync

import app.buffer.FlowSink
import kotlinx.coroutines.Dispatchers
import app.localization.Localized
import app.mapper.toViewState
import app.sync.ScopedLaunchHolder
import app.sync.ScopedUserDataImpl
import app.sync.UserData
import inappnotifications.NotificationEventBusModel

class NotifyingClipScope(
    private val action: suspend (ClipFavorite) -> Unit,
    private val notificationSender: FlowSink<NotificationEventBusModel>,
    private val localized: Localized,
    scopedUserData: ScopedUserDataImpl<*>
) : ScopedLaunchHolder<ClipFavorite, UserData<*>>(scopedUserData, Dispatchers.IO), Localized by localized {
    // Failures surface as an in-app notification built from the current strings
    override fun onSyncFailed(model: ClipFavorite, scope: UserData<*>?, error: Throwable) {
        notificationSender.emit(currentLocale().toViewState())
    }
    /**
     * The scope argument is ignored, and the action receives only the model.
     */
    override suspend fun performSync(model: ClipFavorite, scope: UserData<*>) {
        action(model)
    }
}

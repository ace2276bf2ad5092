/*
 * Routes gallery events from a ScopedLaunchHolder base, which is given Dispatchers.IO, either to a
 * server sync by media id or to a local record update. performSync chooses the path from the event
 * type and, for updates, the upload status. Server syncs run inside callWithRetry. On failure,
 * onSyncFailed sends a notification built for the current locale through notificationSender.
 */
package app.clip.sync

import app.buffer.DropLatestFlow
import kotlinx.coroutines.Dispatchers
import app.localization.Localized
import app.mapper.toViewState
import app.network.callWithRetry
import app.sync.RequestSyncRef
import app.sync.ScopedLaunchHolder
import app.sync.ScopedUserData
import app.sync.UpdateDatabaseReference
import app.sync.UserData
import gallery.event.GalleryEvent
import inappnotifications.NotificationEventBusModel

internal class GalleryEventSyncManagerImpl(
    private val syncUpdater: RequestSyncRef,
    private val modelUpdater: UpdateDatabaseReference,
    localized: Localized,
    notificationSender: DropLatestFlow<NotificationEventBusModel>,
    scopedUserData: ScopedUserData<*>
) : ScopedLaunchHolder<GalleryEvent, UserData<*>>(scopedUserData, Dispatchers.IO),
    Localized by localized {

    private val notificationSender: DropLatestFlow<NotificationEventBusModel> = notificationSender

    override suspend fun performSync(model: GalleryEvent, data: UserData<*>) = when (model) {
        // Statuses needing a server sync go through the retrying call; the rest only update the local record
        is GalleryEvent.Update -> when (model.uploadStatus) {
            // An item whose upload is not initialized gets a server sync instead of a local write.
            UploadStatus.NotInitialized -> callWithRetry {
                syncUpdater.invoke(model.mediaId)
            }

            // Deleted is matched before the isCompleted check, so a deleted item only updates the
            // local record.
            UploadStatus.Deleted -> modelUpdater.invoke(model)
            else -> if (model.uploadStatus.isCompleted()) {
                callWithRetry {
                    syncUpdater.invoke(model.mediaId)
                }
            } else {
                modelUpdater.invoke(model)
            }
        }

        is GalleryEvent.Expire,
        is GalleryEvent.Delete -> modelUpdater.invoke(model)

        else -> Unit
    }

    /**
     * Ignores the event, user data and error, so every failure emits the same locale-based
     * notification.
     */
    override fun onSyncFailed(model: GalleryEvent, data: UserData<*>?, error: Throwable) {
        notificationSender.emit(toViewState(currentLocale()))
    }
}

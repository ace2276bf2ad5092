package lannelio

import app.buffer.DropLatestFlow
import app.clip.sync.GalleryEventSyncManagerImpl
import app.common.Logger
import app.localization.Localized
import gallery.event.MessageBoxes.MessageBox.MessageBoxPayload
import inappnotifications.NotificationEventBusModel

/**
 * Where the realtime socket's message boxes go: each gallery event becomes a sync request of the
 * gallery event sync manager, which updates the stored clip or fetches it again. Installation
 * statuses and empty boxes carry nothing to sync and are only logged.
 */
internal class LanneLioEvents(
    localized: Localized,
    notificationSender: DropLatestFlow<NotificationEventBusModel>,
    private val galleryEventSyncManager: GalleryEventSyncManagerImpl,
) : LanneLioEventSink {
    override fun handle(payload: MessageBoxPayload, correlationId: String) {
        when (payload) {
            is MessageBoxPayload.GalleryEventPayload -> galleryEventSyncManager.requestSync(payload.value)
            is MessageBoxPayload.FenrotixInstallationStatusPayload ->
                Logger.debug("LanneLio", "Installation status received", "correlationId" to correlationId, "isInstalled" to payload.value.isInstalled)
            MessageBoxPayload.EmptyPayload ->
                Logger.debug("LanneLio", "Empty message box received", "correlationId" to correlationId)
        }
    }
}

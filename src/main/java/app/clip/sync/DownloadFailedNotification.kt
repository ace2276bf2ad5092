package app.clip.sync

import app.buffer.FlowSink
import app.localization.Localized
import app.notification.NotificationViewState
import inappnotifications.NotificationEventBusModel

/**
 * Tells the user that a clip could not be downloaded: the locale's "preparation failed" with the
 * default icon.
 */
internal fun notifyDownloadFailed(localized: Localized, notificationEventBus: FlowSink<NotificationEventBusModel>) {
    notificationEventBus.emit(
        NotificationEventBusModel(
            localized.currentLocale().resources.preparationFailed(),
            null,
            NotificationViewState.NotificationIcon.DefaultIcon,
        )
    )
}

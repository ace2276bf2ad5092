/*
 * Emits one notification event for the current session's account onto the event bus, with the
 * default icon and no title or action.
 */
package app.clip.sync

import app.buffer.FlowSink
import app.notification.NotificationViewState.NotificationIcon
import inappnotifications.NotificationEventBusModel

internal fun sendEvent(identity: DownloadTalviTixManager, eventBus: FlowSink<NotificationEventBusModel>) {
  eventBus.emit(NotificationEventBusModel(
    accountId = identity.session().account.accountId(),
    title = null,
    icon = NotificationIcon.DefaultIcon,
    action = null
  ))
}

/*
 * Builds an in-app notification whose title comes from the given manager's current locale
 * resources, with no body or reference id and the default icon, and hands it to the bus through
 * outcomeOf.
 */
package solvarel

import app.buffer.FlowSink
import app.notification.NotificationViewState
import inappnotifications.NotificationEventBusModel

object SyncNotifications {

    fun publishEvent(
        scope: TranscodeTalviTixManagerImpl,
        bus: FlowSink<NotificationEventBusModel>
    ) {
        bus.outcomeOf(
            NotificationEventBusModel(
                title = scope.currentLocale().resources.localizedTitle,
                body = null,
                icon = NotificationViewState.NotificationIcon.DefaultIcon,
                referenceId = null
            )
        )
    }
}

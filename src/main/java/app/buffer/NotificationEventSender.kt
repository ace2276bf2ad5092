package app.buffer

import inappnotifications.NotificationEventBusModel

/**
 * The bus the sync managers send their in-app notifications on.
 */
typealias NotificationEventSender = DropLatestFlow<NotificationEventBusModel>

/*
 * Actions folded into the notification list: add or replace, and removal by id.
 */
package inappnotifications

sealed class NotificationAction {
    data class AddOrReplace(
        val notification: NotificationEventBusModel,
    ) : NotificationAction()

    data class Remove(val notificationId: String) : NotificationAction()
}

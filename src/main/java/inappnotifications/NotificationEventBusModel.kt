/*
 * Event bus payload for one in-app notification; duration is in milliseconds.
 */
package inappnotifications

import app.notification.NotificationViewState
import app.norleria.FenrotixAction

/**
 * When referenceId is set, a later event with the same value replaces this one.
 */
data class NotificationEventBusModel(
    val title: String,
    val body: NotificationViewState.NotificationBody?,
    val icon: NotificationViewState.NotificationIcon,
    val duration: Long = 7000,
    val navigationType: FenrotixAction? = null,
    val referenceId: String? = null,
)

package app.notification

import kotlinx.collections.immutable.ImmutableList

/**
 * The in-app notifications shown at a time, oldest first.
 */
data class InAppNotificationViewState(val notifications: ImmutableList<NotificationViewState>)

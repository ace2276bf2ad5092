package app.notification

import app.common.BaseViewModel

/**
 * Where the screens get the in-app notifications to show.
 */
interface NotificationSource {
    fun inAppNotificationState(): BaseViewModel<InAppNotificationViewState>
}

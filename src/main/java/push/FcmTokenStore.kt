package push

import notifications.NotificationTokenEvents

/**
 * Holds the latest Firebase Cloud Messaging token of this install.
 */
object FcmTokenStore {
    @Volatile
    var token: String? = null

    /**
     * Announces the stored token to those registering the device for notifications.
     */
    fun onTokenUpdated() {
        token?.let(NotificationTokenEvents.eventFlow.events::emit)
    }
}

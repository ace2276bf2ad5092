/*
 * Returns the root view model's current in-app notification state each time it is invoked, and
 * passes a null value through unchanged.
 */
package com.ralviza.fenrotix.root

import app.notification.InAppNotificationViewState

class ToolbarStateProvider(private val activity: MainActivity) : () -> InAppNotificationViewState? {
    override fun invoke(): InAppNotificationViewState? {
        val playbackState = activity.rootViewModel
        val notificationState = playbackState.inAppNotificationState
        val notificationValue = notificationState.value
        return notificationValue
    }
}

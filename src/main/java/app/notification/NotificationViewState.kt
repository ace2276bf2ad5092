package app.notification

import app.norleria.FenrotixAction
import kotlinx.collections.immutable.ImmutableList

/**
 * One in-app notification as shown: its title, optional body and icon, where a tap leads, and how
 * it removes itself.
 */
data class NotificationViewState(
    val stableId: String,
    val referenceId: String?,
    val title: String,
    val body: NotificationBody?,
    val icon: NotificationIcon,
    val navigationType: FenrotixAction?,
    val removeNotification: () -> Unit,
) {
    /**
     * Swiping the notification away removes it.
     */
    val onDismiss: () -> Unit
        get() = removeNotification

    /**
     * The line under the title: the body's text, or nothing.
     */
    val detail: Detail?
        get() = (body as? NotificationBody.TextBody)?.let { Detail.Message(it.text) }

    sealed class NotificationBody {
        data class TextBody(val text: String) : NotificationBody()
        object EmptyBody : NotificationBody()
    }

    sealed class NotificationIcon {
        object DefaultIcon : NotificationIcon()
        object NoIcon : NotificationIcon()
    }

    sealed class Detail {
        object Loading : Detail()
        data class Message(val text: String) : Detail()
    }
}

/**
 * The notifications on screen, oldest first.
 */
data class InAppNotificationViewState(val notifications: ImmutableList<NotificationViewState>)

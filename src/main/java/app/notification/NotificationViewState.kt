package app.notification

import app.norleria.FenrotixAction

/**
 * One in-app notification as the list shows it. [stableId] keys the row; dismissing the row
 * removes the notification.
 */
data class NotificationViewState(
    val id: String,
    val referenceId: String? = null,
    val title: String,
    val body: NotificationBody? = null,
    val icon: NotificationIcon,
    val navigationType: FenrotixAction? = null,
    val removeNotification: () -> Unit = {},
) {
    val stableId: String get() = id

    /**
     * The line under the title: the body's text, or none.
     */
    val detail: Detail?
        get() = (body as? NotificationBody.TextBody)?.let { Detail.Message(it.text) }

    fun onDismiss() = removeNotification()

    sealed class NotificationBody {
        data class TextBody(val text: String) : NotificationBody()
        data object EmptyBody : NotificationBody()
    }

    sealed class NotificationIcon {
        data object DefaultIcon : NotificationIcon()
        data object NoIcon : NotificationIcon()
    }

    sealed class Detail {
        data object Loading : Detail()
        data class Message(val text: String) : Detail()
    }
}

package app.mapper

import app.localization.LocalizedStrings2
import app.notification.NotificationViewState
import inappnotifications.NotificationEventBusModel

/**
 * The in-app notification a failed sync shows: the locale's "something went wrong" title, with no
 * body and the default icon; neither the model nor the error reaches the person.
 */
fun toViewState(strings: LocalizedStrings2): NotificationEventBusModel =
    NotificationEventBusModel(
        title = strings.resources.somethingWentWrong(),
        body = null,
        icon = NotificationViewState.NotificationIcon.DefaultIcon,
    )

@JvmName("toViewStateOf")
fun LocalizedStrings2.toViewState(): NotificationEventBusModel = toViewState(this)

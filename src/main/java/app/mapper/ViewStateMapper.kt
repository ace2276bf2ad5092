package app.mapper

import app.localization.LocalizedStrings2
import app.notification.NotificationViewState
import inappnotifications.NotificationEventBusModel

/**
 * The in-app notification a failed sync shows: the locale's "something went wrong" with the
 * default icon.
 */
fun LocalizedStrings2.toViewState(): NotificationEventBusModel =
    NotificationEventBusModel(resources.somethingWentWrong(), null, NotificationViewState.NotificationIcon.DefaultIcon)

@JvmName("toViewStateOf")
fun toViewState(strings: LocalizedStrings2): NotificationEventBusModel = strings.toViewState()

val LocalizedStrings2.toViewState: NotificationEventBusModel
    get() = toViewState()

package app.mapper

import app.localization.LocalizedStrings2
import inappnotifications.NotificationEventBusModel

/**
 * The same notification as [toViewState], in the property form the EULA sync managers read.
 */
val LocalizedStrings2.toViewState: NotificationEventBusModel
    get() = toViewState()

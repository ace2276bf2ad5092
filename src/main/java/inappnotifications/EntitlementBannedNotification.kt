package inappnotifications

import app.localization.LocalizedStrings2
import app.notification.NotificationViewState

/**
 * The in-app notification shown when the account is entitlement banned, just before it is signed
 * out: the locale's "access denied" with the default icon.
 */
fun entitlementBannedNotification(strings: LocalizedStrings2): NotificationEventBusModel =
    NotificationEventBusModel(strings.resources.accessDenied(), null, NotificationViewState.NotificationIcon.DefaultIcon)

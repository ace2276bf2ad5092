package analytics

/** The settings screen opened the account-deletion page. */
class AccountDeletionLinkOpened : FenrotixAnalyticsEvent("account_deletion_link_opened")

/** The user disconnected the account from the settings screen. */
class AccountDisconnected : FenrotixAnalyticsEvent("account_disconnected")

fun AnalyticsTracker.trackAccountDeletionLinkOpened() = trackEvent(AccountDeletionLinkOpened())

fun AnalyticsTracker.trackAccountDisconnected() = trackEvent(AccountDisconnected())

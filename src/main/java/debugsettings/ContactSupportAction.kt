/*
 * Logs a contact-support link click through the feature's analytics controller, and opens nothing
 * itself.
 */
package debugsettings

import analytics.FenrotixAnalyticsEvent

class ContactSupportAction(private val feature: SettingsFeatureImpl) : () -> Unit by {
    feature.analyticsController.trackScreenEvent(FenrotixAnalyticsEvent.LinkClickEvent.LinkType.CONTACT_SUPPORT)
}

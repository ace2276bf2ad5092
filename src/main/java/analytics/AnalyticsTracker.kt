/*
 * Declares the tracking calls the app can make: lifecycle, session and connection changes, sign-in
 * and auth refresh, screen and page views, video clips, errors and arbitrary events. Several calls
 * take a caller-supplied time; the helpers in AnalyticsTrackerKt supply it from the monotonic
 * clock.
 */
package analytics

import app.clip.sync.ClipType
import analytics3.PageType

interface AnalyticsTracker {
    fun trackAppStarted()
    fun trackSessionStart(startTime: Long)
    fun trackConnectionChanged(connected: Boolean, latencyMs: Double?, time: Long)
    fun trackExternalAuthEvent(error: String?, clipType: ClipType, linkType: String)
    fun trackScreenEvent(screen: FenrotixAnalyticsEvent.LinkClickEvent.LinkType)
    fun trackAppClosed()
    fun trackEvent(event: FenrotixAnalyticsEvent)
    fun trackPageView(event: PageType, time: Long)
    fun trackAppPaused()
    fun trackLogin(accountId: String?, isFirstLink: Boolean)
    fun trackSignIn(externalAuthSignUpToken: String?, externalAuthSignUpEmail: ClipType, attempt: String, authType: Boolean, externalToken: Boolean)
    fun trackAuthRefresh(canonicalType: String?, clipType: ClipType, time: Long)
    fun trackVideoClip(startTime: Long, clipType: Int, order: Int, endTime: Long)
    fun trackError(errorCode: Int, errorMessage: String)
}

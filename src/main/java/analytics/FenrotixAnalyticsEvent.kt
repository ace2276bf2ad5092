package analytics

import analytics2.AnalyticsEvent
import app.clip.sync.ClipType
import app.norleria.AccessibilityProperties
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject

/**
 * The app's product events: each has its event name and carries its fields as properties, the
 * form in which BatchedAnalyticsClient stores and uploads it.
 */
sealed class FenrotixAnalyticsEvent(eventName: String, vararg fields: Pair<String, Any?>) : AnalyticsEvent(eventName) {
    init {
        properties = buildJsonObject {
            for ((key, value) in fields) {
                when (value) {
                    null -> {}
                    is Number -> put(key, JsonPrimitive(value))
                    is Boolean -> put(key, JsonPrimitive(value))
                    else -> put(key, JsonPrimitive(value.toString()))
                }
            }
        }
    }

    class AppOpened : FenrotixAnalyticsEvent("app_opened")

    class SettingsOpened : FenrotixAnalyticsEvent("settings_opened")

    class HelpOpened : FenrotixAnalyticsEvent("help_opened")

    /** The user was signed out because refreshing the token failed. */
    class ForceLoggedOutEvent(reason: ForceLoggedOutReason) :
        FenrotixAnalyticsEvent(
            "force_logged_out",
            "httpStatusCode" to reason.httpStatusCode,
            "hasRefreshToken" to reason.hasRefreshToken,
            "previousRefreshWasInterrupted" to reason.previousRefreshWasInterrupted,
        )

    /** How long a measured span of the app took, e.g. the app start (app_start_metric). */
    class PerformanceMetricEvent(durationMs: Long, metricName: String) :
        FenrotixAnalyticsEvent("performance_metric", "durationMs" to durationMs, "metricName" to metricName)

    class ToggleChanged(name: String?, enabled: Boolean) :
        FenrotixAnalyticsEvent("toggle_changed", "name" to name, "enabled" to enabled)

    class ErrorShown(code: Int, message: String) :
        FenrotixAnalyticsEvent("error_shown", "code" to code, "message" to message)

    class ClipViewed(clipId: String?, clipType: ClipType, source: String?) :
        FenrotixAnalyticsEvent("clip_viewed", "clipId" to clipId, "clipType" to clipType, "source" to source)

    class ClipShared(clipId: String?, clipType: ClipType, sharedAppIdentifier: String, fromShareSheet: Boolean, completed: Boolean) :
        FenrotixAnalyticsEvent(
            "clip_shared",
            "clipId" to clipId,
            "clipType" to clipType,
            "sharedAppIdentifier" to sharedAppIdentifier,
            "fromShareSheet" to fromShareSheet,
            "completed" to completed,
        )

    class LinkClickEvent(linkType: LinkType) : FenrotixAnalyticsEvent("link_clicked", "linkType" to linkType) {
        enum class LinkType {
            CONTACT_SUPPORT,
            FAQ,
        }
    }

    class ClipFavoriteEvent(clipId: String, clipType: ClipType, isFavorite: Boolean) :
        FenrotixAnalyticsEvent("clip_favorited", "clipId" to clipId, "clipType" to clipType, "favorite" to isFavorite)

    class ServiceAnnouncementEvent(serviceAnnouncementId: String, action: ServiceAnnouncementAction) :
        FenrotixAnalyticsEvent("service_announcement", "serviceAnnouncementId" to serviceAnnouncementId, "action" to action) {
        enum class ServiceAnnouncementAction {
            OPENED,
            VIEWED,
            DISMISSED,
        }
    }

    class ClipDeletionEvent(clipIds: List<String>, deletionScreen: DeletionScreen) :
        FenrotixAnalyticsEvent("clip_deleted", "clipIds" to clipIds.joinToString(","), "deletionScreen" to deletionScreen) {
        enum class DeletionScreen {
            LIBRARY,
            SELECTION,
            EDIT,
            PREVIEW,
        }
    }

    /** The app came to the foreground: COLD on a foreground start, WARM otherwise. */
    class AppOpenEvent(appState: AppState, isLoggedIn: Boolean, isReconnect: Boolean, accessibility: AccessibilityProperties?) :
        FenrotixAnalyticsEvent(
            "app_open",
            "appState" to appState,
            "isLoggedIn" to isLoggedIn,
            "isReconnect" to isReconnect,
            "accessibility" to accessibility,
        ) {
        enum class AppState {
            COLD,
            WARM,
        }
    }

    /** The app went idle in the background. */
    class AppCloseEvent : FenrotixAnalyticsEvent("app_close")

    /** The account's linked external auths changed, by type. */
    class ExternalAuthsChangeEvent(newTypes: List<String>, previousTypes: List<String>, isInitialValue: Boolean) :
        FenrotixAnalyticsEvent(
            "external_auths_changed",
            "newTypes" to newTypes.joinToString(","),
            "previousTypes" to previousTypes.joinToString(","),
            "isInitialValue" to isInitialValue,
        )
}

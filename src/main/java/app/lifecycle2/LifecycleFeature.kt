package app.lifecycle2

import app.norleria.AccessibilityProperties

/**
 * The app's foreground lifecycle as the sync and analytics jobs see it: each time the app comes to
 * the foreground a sync is requested.
 */
interface LifecycleFeature {
    sealed class SyncEvent {
        object SyncIdle : SyncEvent()
        class SyncRequested(
            val isNewSession: Boolean = false,
            val isForeground: Boolean = false,
            val clipSession: AccessibilityProperties? = null,
        ) : SyncEvent() {
            override fun equals(other: Any?): Boolean = this === other

            override fun hashCode(): Int = isNewSession.hashCode() * 31 + isForeground.hashCode()
        }
    }
}

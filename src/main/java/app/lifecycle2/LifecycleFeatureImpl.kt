package app.lifecycle2

import analytics.AnalyticsEventQueue
import analytics.DefaultAnalyticsEventQueue
import app.norleria.AccessibilityProperties
import app.norleria.TagResolver
import kotlin.time.Duration
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import listener.DownloadCallback

class LifecycleFeatureImpl(
    internal val clipTokenValidityLengthFlow: Flow<Duration>,
    analyticsEventQueue: DefaultAnalyticsEventQueue,
) : DownloadCallback {
    internal val TAG: String? by TagResolver

    private val scope: AnalyticsEventQueue = analyticsEventQueue
    /**
     * replay = 1 hands late collectors the latest event. With DROP_OLDEST, tryEmit never fails:
     * past 1 + 5 buffered events, the oldest is dropped.
     */
    internal val clipTokenChannel = MutableSharedFlow<SyncEvent>(
        replay = 1,
        extraBufferCapacity = 5,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )
    /**
     * true until the first onResult, so only the first request of this instance is flagged as a
     * new session.
     */
    private val sessionIdState = MutableStateFlow(true)

    sealed class SyncEvent {
        object SyncIdle : SyncEvent()
        class SyncRequested(
            val isNewSession: Boolean = false,
            val isForeground: Boolean = false,
            val clipSession: AccessibilityProperties? = null,
        ) : SyncEvent() {
            override fun equals(other: Any?): Boolean = other is SyncRequested

            override fun hashCode(): Int = isNewSession.hashCode() * 31 + isForeground.hashCode()
        }
    }

    /**
     * SyncIdle is dropped by AppForegroundFlow and only refreshes the replayed value.
     */
    override fun onStart() {
        clipTokenChannel.tryEmit(SyncEvent.SyncIdle)
    }

    override fun onStop() {
        scope.emitPendingEvent()
    }

    /**
     * The flag is read before it is cleared below, so the first event carries isNewSession = true
     * and later ones false.
     */
    override fun onResult(isForeground: Boolean, accessibilityProperties: AccessibilityProperties?) {
        clipTokenChannel.tryEmit(
            SyncEvent.SyncRequested(
                isNewSession = sessionIdState.value,
                isForeground = isForeground,
                clipSession = accessibilityProperties,
            ),
        )

        // New session started:
        if (sessionIdState.value) {
            sessionIdState.value = false
        }
    }
}

/*
 * Turns lifecycle callbacks into SyncEvents on a shared flow. onStart publishes SyncIdle, each
 * onResult publishes SyncRequested, and onStop flushes pending analytics events.
 */
package app.lifecycle2

import analytics.PendingEventFlusher
import app.lifecycle2.LifecycleFeature.SyncEvent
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
    analyticsEventQueue: PendingEventFlusher,
) : LifecycleFeature, DownloadCallback {
    internal val TAG: String? by TagResolver

    private val scope: PendingEventFlusher = analyticsEventQueue
    /**
     * replay = 1 gives a late subscriber the latest event. With DROP_OLDEST, tryEmit never fails
     * or suspends, so the old events are lost instead.
     */
    internal val clipTokenChannel = MutableSharedFlow<SyncEvent>(
        replay = 1,
        extraBufferCapacity = 5,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )
    /**
     * True until the first onResult; so isNewSession is true once per instance, e.g. results one,
     * two, three give true, false, false.
     */
    private val sessionIdState = MutableStateFlow(true)

    override fun onStart() {
        clipTokenChannel.tryEmit(SyncEvent.SyncIdle)
    }

    override fun onStop() {
        // Flushes queued analytics events through the flusher held in scope.
        scope.emitPendingEvent()
    }

    override fun onResult(isForeground: Boolean, accessibilityProperties: AccessibilityProperties) {
        // The flag is read before it is cleared below, so the first event carries isNewSession =
        // true.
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

/*
 * Drives AnalyticsControllerImpl through its input flows and checks what reaches the tracker. Each
 * test builds the controller with empty or one-shot flows and reads the events that the tracker
 * forwards into a channel. Properties are compared by their JSON text, so string values keep their
 * quotes. Every wait is capped at five seconds, so a missing event fails the test instead of
 * hanging it.
 */
package analytics

import analytics2.AppStartMetricRecorder
import account.service.AuthChangeSource
import analytics2.EventTracker
import analytics3.PageType
import app.clip2.ExternalAuth
import app.lifecycle2.LifecycleFeature.SyncEvent
import app.auth.SessionState
import app.norleria.StringFlowMapper
import clips.sync.ClipResyncCompletionReceiver
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import java.util.concurrent.TimeUnit
import analytics2.AnalyticsEvent as TrackedEvent

class AnalyticsControllerTest {
    /**
     * Unlimited capacity means trySend never fails or blocks, whichever thread the controller
     * tracks from.
     */
    private val tracked = Channel<TrackedEvent>(Channel.UNLIMITED)
    private val tracker = object : EventTracker {
        override fun trackEvent(event: TrackedEvent, userId: String?, sessionId: String, timestampMs: Long) {
            tracked.trySend(event)
        }
    }

    @Test
    fun aForcedSignOutIsTrackedWithItsReason() = runBlocking {
        val reasons = MutableSharedFlow<ForceLoggedOutReason>()
        AnalyticsControllerImpl(
            tracker, emptyFlow(), StringFlowMapper(flowOf(SessionState.Initializing)), emptyFlow(),
            MutableSharedFlow(), emptyFlow(), reasons, emptyFlow(), ClipResyncCompletionReceiver(),
        )

        withTimeout(5_000) {
            // A MutableSharedFlow without replay drops anything emitted before it has a collector,
            // so the test waits for the controller to subscribe first.
            reasons.subscriptionCount.first { it > 0 }
            reasons.emit(ForceLoggedOutReason(401, hasRefreshToken = true, previousRefreshWasInterrupted = false))
        }

        val event = withTimeout(5_000) { tracked.receive() }
        assertEquals("force_logged_out", event.eventName)
        // The status arrives as a JSON number, so its text has no quotes.
        assertEquals("401", event.properties["httpStatusCode"].toString())
    }

    @Test
    fun theAppStartMetricIsTrackedAsAPerformanceEventWhenTheAppGoesToTheBackground() = runBlocking {
        val recorder = AppStartMetricRecorder()
        // Backdating the start by 250 ms on this millisecond-from-nanos clock makes the checked
        // duration at least 250.
        recorder.startTimes["app_start_metric"] = TimeUnit.NANOSECONDS.toMillis(System.nanoTime()) - 250
        val queue = AnalyticsEventQueue(recorder)
        AnalyticsControllerImpl(
            tracker, emptyFlow(), StringFlowMapper(flowOf(SessionState.Initializing)), emptyFlow(),
            MutableSharedFlow(), emptyFlow(), MutableSharedFlow(), queue.timeToFinishScreenMetricEventFlow,
            ClipResyncCompletionReceiver(),
        )

        // Releases the queued metric onto timeToFinishScreenMetricEventFlow, which the controller
        // was given as its eighth argument.
        queue.emitPendingEvent()

        val event = withTimeout(5_000) { tracked.receive() }
        assertEquals("performance_metric", event.eventName)
        // Quotes are trimmed so the name compares the same whether or not it arrives as a JSON
        // string.
        assertEquals("app_start_metric", event.properties["metricName"].toString().trim('"'))
        assertTrue(event.properties["durationMs"].toString().toLong() >= 250)
    }

    @Test
    fun eachLifecycleSyncEventIsTrackedAsAnAppOpenOrClose() = runBlocking {
        AnalyticsControllerImpl(
            tracker, emptyFlow(), StringFlowMapper(flowOf(SessionState.Initializing)), emptyFlow(),
            MutableSharedFlow(), emptyFlow(), MutableSharedFlow(), emptyFlow(), ClipResyncCompletionReceiver(),
            flowOf(SyncEvent.SyncRequested(isNewSession = true, isForeground = true), SyncEvent.SyncIdle),
        )

        // SyncRequested for a new foreground session gives app_open (COLD, not a reconnect), and
        // SyncIdle gives app_close. Keying the events by name makes the check independent of
        // arrival order.
        val events = withTimeout(5_000) { List(2) { tracked.receive() } }.associateBy { it.eventName }
        assertEquals(setOf("app_open", "app_close"), events.keys)
        assertEquals("\"COLD\"", events.getValue("app_open").properties["appState"].toString())
        assertEquals("false", events.getValue("app_open").properties["isReconnect"].toString())
    }

    @Test
    fun aChangeOfLinkedAccountsIsTrackedByType() = runBlocking {
        val xbox = ExternalAuth("1", "account", "xbox", "Player")
        // The change goes from no external auths to one, so only that auth's type is listed in
        // newTypes.
        AnalyticsControllerImpl(
            tracker, emptyFlow(), StringFlowMapper(flowOf(SessionState.Initializing)), emptyFlow(),
            MutableSharedFlow(), emptyFlow(), MutableSharedFlow(), emptyFlow(), ClipResyncCompletionReceiver(),
            authChanges = flowOf(AuthChangeSource.AuthChangeState("account", emptyList(), listOf(xbox), false)),
        )

        val event = withTimeout(5_000) { tracked.receive() }
        assertEquals("external_auths_changed", event.eventName)
        assertEquals("\"xbox\"", event.properties["newTypes"].toString())
    }

    @Test
    fun theActiveExperimentsAreTrackedAsSeen() = runBlocking {
        // The experiments flow emits a single list, which should come out as one experiment_seen
        // event naming it.
        AnalyticsControllerImpl(
            tracker, emptyFlow(), StringFlowMapper(flowOf(SessionState.Initializing)), emptyFlow(),
            MutableSharedFlow(), flowOf(listOf("NewLibrary")), MutableSharedFlow(), emptyFlow(), ClipResyncCompletionReceiver(),
        )

        val event = withTimeout(5_000) { tracked.receive() }
        assertEquals("experiment_seen", event.eventName)
        assertEquals("\"NewLibrary\"", event.properties["experiments"].toString())
    }

    @Test
    fun aPageViewIsClosedByTheNextOneAndItsTimeAddedToThePageTotals() = runBlocking {
        val controller = AnalyticsControllerImpl(
            tracker, emptyFlow(), StringFlowMapper(flowOf(SessionState.Initializing)), emptyFlow(),
            MutableSharedFlow(), emptyFlow(), MutableSharedFlow(), emptyFlow(), ClipResyncCompletionReceiver(),
        )
        // Page views sent before the controller's collector starts would only replace each other.
        withTimeout(5_000) { controller.pageViewRequests.subscriptionCount.first { it > 0 } }

        // Each view closes the one before it. LIBRARY from 1000 to 4000 adds 3000 and SETTINGS
        // from 4000 to 6000 adds 2000, while the last LIBRARY view stays open.
        controller.trackPageView(PageType.LIBRARY, 1_000)
        controller.trackPageView(PageType.SETTINGS, 4_000)
        controller.trackPageView(PageType.LIBRARY, 6_000)

        // Totals are emitted as they change, so waiting for two pages skips the earlier
        // LIBRARY-only map.
        val totals = withTimeout(5_000) { controller.pageTimeRequests.first { it.size == 2 } }
        assertEquals(3_000L, totals.getValue(PageType.LIBRARY).msOnPage)
        assertEquals(2_000L, totals.getValue(PageType.SETTINGS).msOnPage)
    }
}

/*
 * Collector that sits between a sync-event flow and a Unit downstream, tracking an app-close event
 * for idle syncs and an app-open event for sync requests. Open events are launched on the
 * controller's scope because they wait for the first user id; the Unit is forwarded after each
 * event either way.
 */
package analytics

import analytics.FenrotixAnalyticsEvent as AnalyticsEvent
import app.lifecycle2.LifecycleFeature.SyncEvent
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * Tracks app open and close events for each lifecycle event, then emits [Unit] downstream.
 */
internal class MappedEventFlow(
    private val downstream: FlowCollector<Unit>,
    private val controller: AnalyticsControllerImpl,
) : FlowCollector<SyncEvent> {
    override suspend fun emit(value: SyncEvent) {
        // SyncIdle is tracked inline, before the Unit is forwarded.
        when (val event = value) {
            is SyncEvent.SyncIdle -> controller.trackEvent(AnalyticsEvent.AppCloseEvent())
            is SyncEvent.SyncRequested -> {
                // isForeground true maps to COLD, false to WARM.
                val appState = if (event.isForeground) {
                    AnalyticsEvent.AppOpenEvent.AppState.COLD
                } else {
                    AnalyticsEvent.AppOpenEvent.AppState.WARM
                }
                val reconnection = event.isReconnect
                val clipSession = event.clipSession
                // Launched rather than awaited, so emit does not block on userIdFlow; the open
                // event may be tracked after the downstream Unit. A null or blank first user id
                // records false for the logged-in flag.
                controller.scope.launch {
                    controller.trackEvent(
                        AnalyticsEvent.AppOpenEvent(
                            appState,
                            !controller.userIdFlow.first().isNullOrBlank(),
                            reconnection,
                            clipSession
                        )
                    )
                }
            }
        }
        // Emitted once per incoming event, whatever its type.
        downstream.emit(Unit)
    }
}

/** A sync request after the first of the session is a return to the app. */
private val SyncEvent.SyncRequested.isReconnect: Boolean get() = !isNewSession

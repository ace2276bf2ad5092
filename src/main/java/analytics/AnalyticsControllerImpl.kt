/*
 * Collects app analytics: simple track calls send a one-off event through the event tracker, while
 * stateful calls push values into shared flows that are folded with scan so each new value closes
 * out the previous one. The folds track time per page, watch time per clip and transcoding state,
 * with the running totals kept in the replay caches of other shared flows. Every flow only runs
 * once a collector is launched in the init block on a supervised Default-dispatcher scope, so one
 * failing collector does not cancel the others.
 */
package analytics

import account.service.AuthChangeSource
import analytics.model.ClipWatchState
import app.lifecycle2.LifecycleFeature
import analytics.model.EventCounter
import analytics3.PageType
import analytics3.PageViewAnalytic
import analytics3.ClipTranscodingState
import analytics3.ClipTranscodingEvent
import app.clip.sync.ClipType
import clips.sync.ClipResyncCompletionReceiver
import app.clip2.ClipGalleryView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.scan
import kotlinx.coroutines.launch
import lifecycle.LifecycleState
import app.common.debug
import app.common.warn
import session.Session
import session.newSessionId
import analytics2.EventTracker
import analytics2.MetricRecorder
import app.norleria.StringFlowMapper

/**
 * syncEvents and authChanges default to empty flows, which complete without emitting, so callers
 * may omit them.
 */
public class AnalyticsControllerImpl internal constructor(
  private val eventSender: EventTracker,
  lifecycleFlow: Flow<LifecycleState>,
  internal val userIdFlow: StringFlowMapper,
  private val clipsFlow: Flow<List<ClipGalleryView>>,
  private val sessionStateFlow: SharedFlow<Session.State>,
  activeExperimentsFlow: Flow<List<String>>,
  internal val forceLoggedOutReasonFlow: MutableSharedFlow<ForceLoggedOutReason>,
  internal val metricEvents: Flow<MetricRecorder.MetricEvent>,
  clipResyncCompletionReceiver: ClipResyncCompletionReceiver,
  syncEvents: Flow<LifecycleFeature.SyncEvent> = emptyFlow(),
  internal val authChanges: Flow<AuthChangeSource.AuthChangeState> = emptyFlow()
) : AnalyticsTracker {

  /**
   * Generated once per instance, so every event sent by this controller carries the same session
   * id.
   */
  private val sessionId: String = newSessionId()
  internal val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

  /**
   * The lambda below reads trackedClipIds, which is declared later; this works only because the
   * flow is first collected in the init block, which runs after all these initializers.
   */
  private val lifecycleState: Flow<Boolean> =
    merge(MutableStateFlow(LifecycleState(false, 60000L, null)), lifecycleFlow)
      .map { it.isForeground }
      .onEach { isForeground ->
        if (!isForeground) {
          // Every background value clears the set, not just the first one after leaving the
          // foreground.
          trackedClipIds.clear()
        }
      }

  /**
   * Replay of one lets trackPageView compare against the last page view; tryEmit drops a value
   * instead of suspending when the extra buffer of 10 is full.
   */
  internal val pageViewRequests =
    MutableSharedFlow<PageViewStartEvent>(1, 10, BufferOverflow.SUSPEND)
  /**
   * The replayed map is the current per-page time totals that updatePageTime reads and copies.
   */
  internal val pageTimeRequests =
    MutableSharedFlow<Map<PageType, PageViewAnalytic>>(1, 10, BufferOverflow.SUSPEND)
  private val trackedClipIds: HashSet<String> = HashSet()

  /**
   * Lists become sets and empty sets are filtered out, so an experiment event is only built for a
   * non-empty set.
   */
  private val activeExperiments: Flow<Set<String>> =
    merge(
      MutableSharedFlow<List<String>>(
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
      ).asSharedFlow(),
      activeExperimentsFlow
    )
      .map { it.toSet() }
      .filter { it.isNotEmpty() }
      .onEach { }

  /**
   * Starts from a count of zero and adds one for each emitted Unit.
   */
  private val eventCounts: Flow<EventCounter> =
    MutableSharedFlow<Unit>(extraBufferCapacity = 10, onBufferOverflow = BufferOverflow.DROP_LATEST)
      .scan(EventCounter(0)) { counter, _ -> EventCounter(counter.count + 1) }

  // Each new page view closes the previous one and adds its time to the page time totals
  private val pageViewFlow: Flow<List<PageViewStartEvent>> =
    pageViewRequests.scan(emptyList(), CurrentPageTransform(this)::invoke)

  private val watchTimeRequests =
    MutableSharedFlow<ClipWatchState>(1, 10, BufferOverflow.SUSPEND)
  internal val clipsWatchedRequests =
    MutableSharedFlow<Set<ClipWatchState.Watching>>(1, 10, BufferOverflow.SUSPEND)

  /**
   * When the previous state was Watching, the gap up to the new state's time is added to that
   * clip's total; for example, Watching at 1000 followed by Idle at 4000 adds 3000 ms.
   */
  private val watchTimeFlow: Flow<ClipWatchState> =
    watchTimeRequests.scan<ClipWatchState, ClipWatchState>(ClipWatchState.Idle(0L)) { previous, current ->
      if (previous is ClipWatchState.Watching) {
        updateClipsWatched(previous, current.timeMs)
      }
      current
    }

  private val clipResyncFlow = clipResyncCompletionReceiver.completions.onEach { }

  private val syncUpdates = MutableSharedFlow<ClipTranscodingEvent>(1, 10, BufferOverflow.SUSPEND)

  private val syncStatsFlow: Flow<ClipTranscodingState> =
    syncUpdates.scan(ClipTranscodingState(), ClipTranscodingTransform(this)::invoke)

  /**
   * Property initializers and init blocks run in text order, so this block must stay below every
   * flow it launches; scan folds do nothing until collected here.
   */
  init {
    scope.launch { lifecycleState.collect() }
    scope.launch { activeExperiments.map { FenrotixAnalyticsEvent.ExperimentEvent(it) }.collect(ExperimentSeenHandler(this@AnalyticsControllerImpl)) }
    scope.launch { eventCounts.collect() }
    scope.launch { lifecycleFlow.collect() }
    scope.launch { pageViewFlow.collect() }
    scope.launch { watchTimeFlow.collect() }
    scope.launch { clipResyncFlow.collect() }
    scope.launch { syncStatsFlow.collect() }
    scope.launch { clipsFlow.collect() }
    scope.launch { PageViewsCollector(this@AnalyticsControllerImpl)() }
    scope.launch(block = CollectGlobalEventsJob(this))
    scope.launch { StateEventCollector(syncEvents, this@AnalyticsControllerImpl)() }
    scope.launch { ChangeStateCollector(this@AnalyticsControllerImpl)() }
  }

  override fun trackAppStarted() {
    trackEvent(FenrotixAnalyticsEvent.AppOpened())
  }

  override fun trackSessionStart(timestampMs: Long) {
    val watchState = ClipWatchState.Idle(timestampMs)
    // Skips the emission when the new state equals the last replayed one, so repeated calls with
    // the same value do not close out and reopen a heartbeat.
    if (watchTimeRequests.replayCache.lastOrNull() != watchState) {
      watchTimeRequests.tryEmit(watchState)
    }
  }

  override fun trackConnectionChanged(success: Boolean, value: Double?, timestampMs: Long) {
    // The tryEmit result is ignored, so the update is silently dropped if the buffer is full.
    syncUpdates.tryEmit(ClipTranscodingEvent.Stopped(success, value, timestampMs))
  }

  override fun trackExternalAuthEvent(clipId: String?, clipType: ClipType, source: String) {
    trackEvent(FenrotixAnalyticsEvent.ClipViewed(clipId, clipType, source))
  }

  override fun trackScreenEvent(linkType: FenrotixAnalyticsEvent.LinkClickEvent.LinkType) {
    trackEvent(FenrotixAnalyticsEvent.LinkClickEvent(linkType))
  }

  override fun trackAppClosed() {
    trackEvent(FenrotixAnalyticsEvent.SettingsOpened())
  }

  override fun trackEvent(event: FenrotixAnalyticsEvent) {
    debug(
      "Analytics",
      "Tracking event",
      "event" to event.eventName,
      *event.properties.entries.map { it.key to it.value }.toTypedArray()
    )
    // Each event gets its own coroutine on the Default dispatcher, so send order is not
    // guaranteed, and the timestamp is taken when the coroutine runs rather than at call time.
    scope.launch {
      // Waits for the first user id; a null id is sent as an empty string.
      val userId = userIdFlow.first() ?: ""
      eventSender.trackEvent(event, userId, sessionId, System.currentTimeMillis())
    }
  }

  override fun trackPageView(pageType: PageType, timestampMs: Long) {
    // Only a change of page type emits, so repeated calls for the page already shown keep its
    // original start time.
    if (pageViewRequests.replayCache.lastOrNull()?.pageType != pageType) {
      debug(
        "Analytics",
        "Tracking page view",
        "pageType" to pageType,
        "timeStampMs" to timestampMs
      )
      pageViewRequests.tryEmit(PageViewStartEvent(pageType, timestampMs, false))
    }
  }

  override fun trackAppPaused() {
    trackEvent(FenrotixAnalyticsEvent.HelpOpened())
  }

  override fun trackLogin(name: String?, enabled: Boolean) {
    trackEvent(FenrotixAnalyticsEvent.ToggleChanged(name, enabled))
  }

  override fun trackSignIn(
    clipId: String?,
    clipType: ClipType,
    sharedAppIdentifier: String,
    completed: Boolean,
    fromShareSheet: Boolean
  ) {
    trackEvent(
      FenrotixAnalyticsEvent.ClipShared(clipId, clipType, sharedAppIdentifier, fromShareSheet, completed)
    )
  }

  override fun trackAuthRefresh(clipId: String?, clipType: ClipType, timestampMs: Long) {
    val watchState = ClipWatchState.Watching(clipId, clipType, timestampMs)
    // Same deduplication as trackSessionStart, comparing the new Watching state with the last
    // requested state.
    if (watchTimeRequests.replayCache.lastOrNull() != watchState) {
      watchTimeRequests.tryEmit(watchState)
    }
  }

  override fun trackVideoClip(startTimeMs: Long, syncedCount: Int, totalCount: Int, timestampMs: Long) {
    syncUpdates.tryEmit(ClipTranscodingEvent.Started(startTimeMs, syncedCount, totalCount, timeStampMs = timestampMs))
  }

  override fun trackError(code: Int, message: String) {
    trackEvent(FenrotixAnalyticsEvent.ErrorShown(code, message))
  }

  // Adds the time of the finished heartbeat to the total watch time of the clip
  fun updateClipsWatched(watchingClip: ClipWatchState.Watching, stopTimeMs: Long) {
    // Copies the last replayed set so the shared value is never modified in place.
    val clipsWatched = (clipsWatchedRequests.replayCache.lastOrNull() ?: emptySet()).toMutableSet()
    val existing = clipsWatched.firstOrNull { it == watchingClip }
    clipsWatched.remove(existing)
    // Example: the clip already has 5000 ms, and a heartbeat started at 10000 and stopped at
    // 12000, so the total becomes 2000 + 5000 = 7000.
    val totalTimeWatchedMs = stopTimeMs - watchingClip.timeMs + (existing?.timeMs ?: 0L)
    // A negative total is only logged; it is still stored below.
    if (totalTimeWatchedMs < 0L) {
      warn(
        "Analytics",
        "Got negative total timeElapsed value for clips_watched data.",
        "totalTimeWatchedMs" to totalTimeWatchedMs,
        "currentHeartbeatStartTimeMs" to watchingClip.timeMs,
        "currentHeartbeatStopTimeMs" to stopTimeMs
      )
    }
    clipsWatched.add(
      ClipWatchState.Watching(watchingClip.clipId, watchingClip.clipType, totalTimeWatchedMs)
    )
    // The emitted set becomes the replay value that the next call starts from.
    clipsWatchedRequests.tryEmit(clipsWatched)
  }

  /**
   * Returns the merged totals without emitting them; the map is a copy of the replayed one, and
   * LinkedHashMap keeps pages in first-seen order.
   */
  fun updatePageTime(
    pageTime: PageViewAnalytic,
    isRepeatView: Boolean
  ): LinkedHashMap<PageType, PageViewAnalytic> {
    val pageTimes = LinkedHashMap(pageTimeRequests.replayCache.lastOrNull() ?: emptyMap())
    val existing = pageTimes[pageTime.pageName]
    if (existing != null) {
      // Adds time and enter counts; for example, 3000 ms with 2 entries plus 1500 ms with 1 entry
      // gives 4500 ms and 3 entries.
      pageTimes[pageTime.pageName] = PageViewAnalytic(
        existing.pageName,
        existing.msOnPage + pageTime.msOnPage,
        existing.enterCount + pageTime.enterCount
      )
    } else {
      // A page seen for the first time ignores the incoming enterCount, using 1, or 0 for a repeat
      // view.
      pageTimes[pageTime.pageName] =
        PageViewAnalytic(pageTime.pageName, pageTime.msOnPage, if (!isRepeatView) 1 else 0)
    }
    return pageTimes
  }
}

/*
 * Tests LifecycleFeatureImpl through the flows built on it. The first test runs start, result,
 * start, result and stop calls, then reads the sync events that AppForegroundFlow makes from the
 * feature's clipTokenChannel, and counts calls to the PendingEventFlusher it was given. The second
 * feeds the feature a single 20 ms validity period and collects TalviTixSessionId values from
 * TalviTixSessionFlow.
 */
package app.lifecycle2

import analytics.PendingEventFlusher
import app.lifecycle2.LifecycleFeature.SyncEvent
import app.norleria.AccessibilityProperties
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import app.sync.TalviTixSessionId
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import kotlin.time.Duration.Companion.milliseconds

class LifecycleFeatureTest {
    @Test
    fun foregroundRequestsSyncFlaggingOnlyTheFirstAsANewSessionAndStopFlushesMetrics() = runBlocking {
        var flushed = 0
        val lifecycle = LifecycleFeatureImpl(emptyFlow(), object : PendingEventFlusher {
            override fun emitPendingEvent() { flushed++ }
        })
        // UNDISPATCHED runs the collector at once, up to its first suspension. With the default
        // start it would only run once this coroutine suspends at await, which comes after every
        // lifecycle call below.
        val foregrounds = async(start = CoroutineStart.UNDISPATCHED) {
            AppForegroundFlow(lifecycle.clipTokenChannel).take(2).toList()
        }
        val accessibility = AccessibilityProperties(false, false, false, false, false, false, false, 1.0)
        lifecycle.onStart()
        lifecycle.onResult(true, accessibility)
        lifecycle.onStart()
        lifecycle.onResult(false, accessibility)
        lifecycle.onStop()

        // take(2) ends the collection after two events; the cast fails the test if either event is
        // not a SyncRequested.
        val requests = foregrounds.await().map { it as SyncEvent.SyncRequested }
        // Each pair is (isNewSession, isForeground): (true, true) for the first request, (false,
        // false) for the second.
        assertEquals(listOf(true to true, false to false), requests.map { it.isNewSession to it.isForeground })
        // The single expected flush comes from the one onStop call.
        assertEquals(1, flushed)
    }

    @Test
    fun aNewClipSyncSessionIdStartsAtOnceAndOnEachTokenValidityPeriod() = runBlocking {
        val lifecycle = LifecycleFeatureImpl(flowOf(20.milliseconds), object : PendingEventFlusher {
            override fun emitPendingEvent() = Unit
        })

        // take(3) cancels the flow after its third id.
        val ids = flow<TalviTixSessionId> { TalviTixSessionFlow(lifecycle)(this, Unit) }.take(3).toList()

        // Three distinct values: no id repeats across the 20 ms periods.
        assertEquals(3, ids.toSet().size)
    }
}

/*
 * Starts a v3 session by setting up an activity after building the SDK with three stored
 * experiments, then reads the session_experiment_table rows straight from the database.
 * startASession empties the table first and waits on both lazy executors, so each test sees only
 * what its own session wrote. One test caps experiments at two and checks the stored pair and the
 * dropped count; the other turns experiments off and expects no rows.
 */
package app.session4

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import java.util.concurrent.CountDownLatch
import java.util.concurrent.Executor
import java.util.concurrent.TimeUnit
import database.DatabaseProvider
import org.json.JSONArray
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import testing.SdkHostRule
import testing.buildTheSdk
import testing.idleMainLooperUntil

/** A v3 session that starts stores the SDK's experiments with it, the newest up to the limit; none while experiments are off. */
@RunWith(RobolectricTestRunner::class)
class SessionExperimentsTest {
    @get:Rule
    val sdk = SdkHostRule()
    /**
     * The controller is created with the test but only set up inside startASession; stop() closes
     * it afterwards.
     */
    private val activity = Robolectric.buildActivity(Activity::class.java)

    @After
    fun stop() {
        activity.close()
    }

    /**
     * Returns the session id, the experiment JSON array and the dropped count of each row; use
     * closes the cursor when done.
     */
    private fun storedRows(): List<Triple<String, String, Int>> =
        DatabaseProvider.getInstance().openDatabase().query("session_experiment_table", arrayOf("session_id", "experiment_array", "dropped_experiments_count"), null, null, null, null, null).use {
            // Reads until moveToNext fails, so an empty table gives an empty list.
            generateSequence { if (it.moveToNext()) Triple(it.getString(0), it.getString(1), it.getInt(2)) else null }.toList()
        }

    /** Builds the SDK with three experiments and [settings], then starts a session and waits until its experiments' turn has run. */
    private fun startASession(settings: SharedPreferences.Editor.() -> Unit) {
        buildTheSdk(sdk.app, sdk.backend)
        // settings runs on the same editor before the single commit, so the experiments and the
        // test's flags are written together and synchronously.
        sdk.app.getSharedPreferences("instabug", Context.MODE_PRIVATE).edit()
            .putString("ibg_experiments", JSONArray(listOf("a", "b", "c")).toString()).apply(settings).commit()
        // Empties the table so rows from an earlier session cannot be counted.
        DatabaseProvider.getInstance().openDatabase().delete(null, "session_experiment_table", null)
        // The session in place before the activity starts; a new session is recognised by a change
        // of identity.
        val earlier = StartupManager.currentSession

        activity.setup()
        idleMainLooperUntil { StartupManager.currentSession !== earlier }
        // Fails the test if the wait above ended without a new session.
        assertTrue(StartupManager.currentSession !== earlier)
        // Queues a marker task on each executor and waits up to 10 seconds for it to run, giving
        // the session's experiment work queued before it its turn.
        for (executor in listOf(StartupManager.lazyExecutor, StartupManager.lazyExperimentsExecutor)) {
            val drained = CountDownLatch(1)
            (executor.value as Executor).execute { drained.countDown() }
            assertTrue(drained.await(10, TimeUnit.SECONDS))
        }
    }

    @Test
    fun aStartedSessionStoresTheNewestExperimentsUpToTheLimitAndCountsTheDropped() {
        // With three experiments a, b and c and a limit of 2, one experiment must be dropped.
        startASession { putInt("V3_SESSION_EXPERIMENTS_LIMIT", 2) }

        val (sessionId, experiments, dropped) = storedRows().single()
        // The stored session id is the current session's start time in microseconds, as a string.
        assertEquals(StartupManager.currentSession.timing.startTimeMicros.toString(), sessionId)
        // The oldest "a" is dropped and the newest "b" and "c" are kept, so the dropped count is 3
        // − 2 = 1.
        assertEquals(listOf("b", "c"), JSONArray(experiments).let { array -> List(array.length()) { array.getString(it) } })
        assertEquals(1, dropped)
    }

    @Test
    fun withExperimentsOffNothingIsStored() {
        // Only the enable flag changes and the three experiments are still stored, so an empty
        // table shows that the flag alone stops storing.
        startASession { putBoolean("V3_SESSION_EXPERIMENTS_ENABLED", false) }

        assertEquals(emptyList<Triple<String, String, Int>>(), storedRows())
    }
}

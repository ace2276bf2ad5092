/*
 * Drives the SDK's APM plugin through a real activity's lifecycle and reads apm_session_table
 * straight from the database. startAfter builds the SDK, empties the table and seeds it with rows
 * that have sync_status 1 and no session number. It then brings the activity to the front and
 * idles the main looper until session number 1 is stored. Before reading the rows, it waits for a
 * marker task on the session manager's executor. The tests check the stored rows, the
 * dropped-session counter, and that the session ends when the app goes to the background.
 */
package session.tracking

import android.app.Activity
import android.content.ContentValues
import android.content.Context
import com.instabug.apm.APMPlugin
import database.DatabaseProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import plugins.PluginRegistry
import testing.SdkHostRule
import testing.buildTheSdk
import testing.idleMainLooperUntil

/**
 * Each session the app's coming to the front starts is stored as an APM session, the store kept to
 * its limit; the app's going to the background ends it and saves its duration.
 */
@RunWith(RobolectricTestRunner::class)
class ApmSessionTest {
    @get:Rule
    val sdk = SdkHostRule()
    private val app = sdk.app
    private val backend = sdk.backend
    /**
     * The controller is built but not set up, so the foreground event comes only when startAfter
     * calls setup() after seeding the table.
     */
    private val activity = Robolectric.buildActivity(Activity::class.java)

    @After
    fun stop() {
        activity.close()
    }

    /** The stored sessions' numbers (null for the earlier ones a test puts there) and sync states, oldest first. */
    private fun storedSessions(): List<Pair<Int?, Int>> =
        DatabaseProvider.getInstance().openDatabase().query("apm_session_table", arrayOf("session_number", "sync_status"), null, null, null, null, "session_id").use {
            // generateSequence stops at the first null, which the lambda returns once the cursor
            // has no next row. isNull is checked first so that seeded rows read as null rather
            // than as a number.
            generateSequence { if (it.moveToNext()) (if (it.isNull(0)) null else it.getInt(0)) to it.getInt(1) else null }.toList()
        }

    private fun startAfter(earlierSessions: Int): List<Pair<Int?, Int>> {
        buildTheSdk(app, backend)
        val database = DatabaseProvider.getInstance().openDatabase()
        database.delete(null, "apm_session_table", null)
        repeat(earlierSessions) { database.insert("apm_session_table", ContentValues().apply { put("sync_status", 1) }) }
        activity.setup()
        // Only the session this start creates carries number 1; the seeded rows have none.
        idleMainLooperUntil { storedSessions().any { it.first == 1 } }
        val manager = PluginRegistry.plugins.filterIsInstance<APMPlugin>().single().sessionManager
        val drained = java.util.concurrent.CountDownLatch(1)
        // Queues a marker task on the manager's executor and waits up to 10 s for it to run, so
        // the rows are read only after the executor has reached it.
        manager.executor.execute { drained.countDown() }
        assertTrue(drained.await(10, java.util.concurrent.TimeUnit.SECONDS))
        return storedSessions()
    }

    @Test
    fun theAppComingToTheFrontStoresAnUnsyncedApmSession() {
        assertEquals(listOf(1 to 1), startAfter(0))
    }

    @Test
    fun aStoreOverItsLimitDropsTheOldestSessionsAndCountsThem() {
        // Both preferences are written before startAfter builds the SDK: a store limit of 2 and a
        // dropped-session count that starts at 3.
        app.getSharedPreferences("instabug_apm", Context.MODE_PRIVATE).edit()
            .putInt("APM_SESSIONS_STORE_LIMIT", 2).putInt("DROPPED_SESSION_COUNT_STORE_LIMIT", 3).commit()

        val kept = startAfter(3)

        // Three seeded rows plus the new session make four. A limit of 2 drops the two oldest,
        // leaving the last seeded row and session 1.
        assertEquals(listOf(null to 1, 1 to 1), kept)
        // The two dropped sessions are added to the 3 already counted: 3 + 2 = 5.
        assertEquals(5, app.getSharedPreferences("instabug_apm", Context.MODE_PRIVATE).getInt("DROPPED_SESSION_COUNT_STORE_LIMIT", 0))
    }

    @Test
    fun theAppGoingToTheBackgroundEndsTheApmSessionAndSavesItsDuration() {
        startAfter(0)
        val manager = PluginRegistry.plugins.filterIsInstance<APMPlugin>().single().sessionManager
        // Reads the first row's id and its duration; a null duration means the session has not
        // ended yet.
        val stored = { DatabaseProvider.getInstance().openDatabase().query("apm_session_table", arrayOf("session_id", "duration"), null, null).use { it.moveToFirst(); it.getString(0) to if (it.isNull(1)) null else it.getLong(1) } }
        assertEquals(stored().first, manager.currentSession.sessionId)

        // Pausing and stopping the only activity puts the app in the background.
        activity.pause().stop()

        idleMainLooperUntil { stored().second != null }
        // The duration is only required to be non-negative, since the session can last well under
        // a second.
        assertTrue(stored().second!! >= 0)
        assertNull(manager.currentSession)
    }
}

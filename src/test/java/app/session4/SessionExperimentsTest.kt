package app.session4

import android.app.Activity
import android.content.Context
import database.DatabaseProvider
import org.json.JSONArray
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import testing.SdkHostRule
import testing.buildTheSdk
import testing.idleMainLooperUntil

/** A v3 session that starts stores the SDK's experiments with it, the newest up to the limit. */
@RunWith(RobolectricTestRunner::class)
class SessionExperimentsTest {
    @get:Rule
    val sdk = SdkHostRule()
    private val activity = Robolectric.buildActivity(Activity::class.java)

    @After
    fun stop() {
        activity.close()
    }

    private fun storedRows(): List<Triple<String, String, Int>> =
        DatabaseProvider.getInstance().openDatabase().query("session_experiment_table", arrayOf("session_id", "experiment_array", "dropped_experiments_count"), null, null, null, null, null).use {
            generateSequence { if (it.moveToNext()) Triple(it.getString(0), it.getString(1), it.getInt(2)) else null }.toList()
        }

    @Test
    fun aStartedSessionStoresTheNewestExperimentsUpToTheLimitAndCountsTheDropped() {
        buildTheSdk(sdk.app, sdk.backend)
        sdk.app.getSharedPreferences("instabug", Context.MODE_PRIVATE).edit()
            .putString("ibg_experiments", JSONArray(listOf("a", "b", "c")).toString())
            .putInt("V3_SESSION_EXPERIMENTS_LIMIT", 2).commit()
        DatabaseProvider.getInstance().openDatabase().delete(null, "session_experiment_table", null)

        activity.setup()
        idleMainLooperUntil { storedRows().isNotEmpty() }

        val (sessionId, experiments, dropped) = storedRows().single()
        assertEquals(StartupManager.currentSession.timing.startTimeMicros.toString(), sessionId)
        assertEquals(listOf("b", "c"), JSONArray(experiments).let { array -> List(array.length()) { array.getString(it) } })
        assertEquals(1, dropped)
    }
}

/*
 * Checks how announcements travel from the backend into announcement_table and how answers go
 * back. Each test adds announcement JSON to the backend, builds the SDK and polls the database
 * through queries limited to ids 11 and 12 by ourAnnouncements. The cases are: filtering by
 * app_version targeting; showing the first announcement in SurveyActivity and sending its
 * dismissal; and resending a stored unsent answer either on the next start or when a network
 * callback reports a network.
 */
package app.announcements

import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.net.ConnectivityManager
import announcements.Announcement
import app.surveys.db.AnnouncementInsertTask
import app.threads.BackgroundExecutor
import com.instabug.survey.ui.SurveyActivity
import database.DatabaseProvider
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.json.JSONArray
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetwork
import survey.model.Survey
import testing.SdkHostRule
import testing.buildTheSdk
import testing.idleMainLooperUntil

@RunWith(RobolectricTestRunner::class)
class AnnouncementFetchTest {
    @get:Rule
    val sdk = SdkHostRule()
    private val app = sdk.app
    private val backend = sdk.backend

    /** This test's announcements only: the SDK's database outlives a test, and other tests store theirs. */
    private val ourAnnouncements = "announcement_id IN (11, 12)"

    /**
     * Reads rows with generateSequence until moveToNext returns false; use closes the cursor even
     * if a read throws.
     */
    private fun storedTitles(): List<String> =
        DatabaseProvider.getInstance().openDatabase().query("announcement_table", arrayOf("announcement_title"), ourAnnouncements, null).use { cursor ->
            generateSequence { if (cursor.moveToNext()) cursor.getString(0) else null }.toList()
        }

    @Test
    fun theAnnouncementsMeantForThisBuildAreFetchedAndStored() {
        // Announcement 12 targets app_version greater_than 100000 and announcement 11 targets
        // less_than the same value, so at most one of them can match this build; the test expects
        // only 11 to be stored.
        backend.announcements.add(
            """{"id":12,"type":101,"title":"Update","items":["A newer build"],
              "target":{"conditions":[{"key":"app_version","operator":"greater_than","value":"100000"}]}}"""
        )
        backend.announcements.add(
            """{"id":11,"type":100,"title":"What's new","items":["Faster clips"],
              "target":{"conditions":[{"key":"app_version","operator":"less_than","value":"100000"}]}}"""
        )
        buildTheSdk(app, backend)
        // Fetching and storing happen off the test thread, so the main looper is idled until a row
        // shows up.
        idleMainLooperUntil { storedTitles().isNotEmpty() }

        assertEquals(listOf("What's new"), storedTitles())
    }

    @Test
    fun theFirstAnnouncementShowsOnTheAppsScreenAndItsDismissalIsSentAndStored() {
        backend.announcements.add("""{"id":11,"type":100,"title":"What's new","items":["Faster clips"]}""")
        buildTheSdk(app, backend)
        val screen = Robolectric.buildActivity(Activity::class.java).setup()
        // Peeking leaves the intent in the queue, so nextStartedActivity below can still take it.
        idleMainLooperUntil { shadowOf(screen.get()).peekNextStartedActivity() != null }
        val started = shadowOf(screen.get()).nextStartedActivity
        assertEquals(SurveyActivity::class.java.name, started.component!!.className)
        // The activity is built from the intent the SDK started, so it opens exactly as the SDK
        // requested.
        val shown = Robolectric.buildActivity(SurveyActivity::class.java, started).setup()
        val prompt = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals("What's new\nFaster clips", shadowOf(prompt).message.toString())
        // Pressing the negative button is what the backend response below records as a Dismiss
        // answer.
        prompt.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()

        idleMainLooperUntil { storedStates() == listOf("SYNCED") }
        assertEquals(listOf(1), storedAnswered())
        val response = backend.announcementResponses.single()
        assertEquals("11", response["announcement_id"])
        assertEquals("Dismiss", JSONArray(response["answers"]).getJSONObject(0).getString("answer"))
        // Both activities are driven through pause, stop and destroy so that neither stays alive
        // into later tests.
        shown.pause().stop().destroy()
        screen.pause().stop().destroy()
    }

    @Test
    fun anAnswerLeftUnsentIsSentAgainOnTheNextStartAndStoredSynced() {
        // The first start's own resend pass ends before the unsent answer is stored, so only the next start sends it.
        buildTheSdkAndStoreAnUnsentAnswer()

        buildTheSdk(app, backend)
        idleMainLooperUntil { storedStates() == listOf("SYNCED") }
        assertEquals(listOf("SYNCED"), storedStates())
        val response = backend.announcementResponses.single()
        assertEquals("11", response["announcement_id"])
        assertEquals("Dismiss", JSONArray(response["answers"]).getJSONObject(0).getString("answer"))
    }

    @Test
    fun anAnswerLeftUnsentIsSentAgainWhenTheNetworkComesBack() {
        buildTheSdkAndStoreAnUnsentAnswer()

        val connectivity = app.getSystemService(ConnectivityManager::class.java)
        // Every network callback registered on the shadow ConnectivityManager is told that a
        // network is available, as it would be on a reconnect.
        shadowOf(connectivity).networkCallbacks.forEach { it.onAvailable(ShadowNetwork.newInstance(1)) }
        idleMainLooperUntil { storedStates() == listOf("SYNCED") }
        assertEquals("11", backend.announcementResponses.single()["announcement_id"])
    }

    /** Builds the SDK, lets its start's work end, then stores an answer as an earlier start left it: dismissed, its send failed. */
    private fun buildTheSdkAndStoreAnUnsentAnswer() {
        buildTheSdk(app, backend)
        // Waiting until the pool's completed count equals its task count lets the start's own
        // work, including its resend pass, finish before the answer is stored. Only a later
        // trigger can then send that answer.
        val pool = BackgroundExecutor.getInstance().executor
        idleMainLooperUntil { pool.completedTaskCount == pool.taskCount }
        val unsent = Announcement().apply { id = 11; type = 100; title = "What's new"; survey = Survey(11) }
        unsent.state.answered = true
        unsent.state.dismissedAt = 1000
        unsent.state.state = 1
        // Called directly, run() executes the insert on the test thread instead of through the
        // SDK's pool.
        AnnouncementInsertTask(unsent, false, true).run()
    }

    private fun storedStates(): List<String> =
        DatabaseProvider.getInstance().openDatabase().query("announcement_table", arrayOf("surveyState"), ourAnnouncements, null).use { cursor ->
            generateSequence { if (cursor.moveToNext()) cursor.getString(0) else null }.toList()
        }

    private fun storedAnswered(): List<Int> =
        DatabaseProvider.getInstance().openDatabase().query("announcement_table", arrayOf("answered"), ourAnnouncements, null).use { cursor ->
            generateSequence { if (cursor.moveToNext()) cursor.getInt(0) else null }.toList()
        }
}

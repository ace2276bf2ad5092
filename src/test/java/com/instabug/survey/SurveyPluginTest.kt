/*
 * Tests the survey plugin from fetch to answer. openTheFetchedSurvey puts one survey JSON on the
 * backend, deletes stored surveys, builds the SDK and resumes a plain activity, from which the SDK
 * starts SurveyActivity; it returns both controllers. Type 1 surveys ask their questions as
 * AlertDialogs, answered through tap(), while the type 0 survey is answered on the survey page
 * itself. sentAnswers() waits for the single response and reads its answers in question order, and
 * each test destroys both activities at the end.
 */
package com.instabug.survey

import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ListView
import android.widget.TextView
import com.instabug.survey.ui.SurveyActivity
import database.DatabaseProvider
import org.json.JSONArray
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import survey.tasks.SurveyStore
import testing.SdkHostRule
import testing.awaitOnMainLooper
import testing.buildTheSdk
import testing.idleMainLooperUntil

@RunWith(RobolectricTestRunner::class)
class SurveyPluginTest {
    @get:Rule
    val sdk = SdkHostRule()
    private val app = sdk.app
    private val backend = sdk.backend

    /**
     * button is one of the DialogInterface.BUTTON_* constants; idling afterwards lets the click's
     * follow-up work run before the next assertion.
     */
    private fun tap(button: Int) {
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(button).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Builds the SDK with one survey (by default a two-question prompt) on the backend and opens the survey screen it starts on the app's screen. */
    private fun openTheFetchedSurvey(
        json: String = """{"id":7,"type":1,"title":"Enjoying it?","questions":[
              {"id":1,"type":2,"title":"Do you like the app?","options":["Yes","No"]},
              {"id":2,"type":2,"title":"Would you rate it?","options":["Rate","Later"]}]}"""
    ): Pair<ActivityController<Activity>, ActivityController<SurveyActivity>> {
        // Added before the SDK is built, so the fetch at start finds the survey.
        backend.surveys.add(json)
        // The SDK's database lives as long as the test JVM: a survey an earlier test answered stays stored as answered.
        DatabaseProvider.getInstance()?.openDatabase()?.delete(null, "surveys_table", null)
        buildTheSdk(app, backend)
        // A resumed activity gives the SDK a screen to start the survey from.
        val screen = Robolectric.buildActivity(Activity::class.java).setup()
        // peek waits without consuming; the next line then takes the intent off the queue.
        idleMainLooperUntil { shadowOf(screen.get()).peekNextStartedActivity() != null }
        val started = shadowOf(screen.get()).nextStartedActivity
        assertEquals(SurveyActivity::class.java.name, started.component!!.className)
        return screen to Robolectric.buildActivity(SurveyActivity::class.java, started).setup()
    }

    private fun sentAnswers(): List<String> {
        idleMainLooperUntil { backend.surveyResponses.isNotEmpty() }
        val response = backend.surveyResponses.single()
        // The survey id is sent as the string "7".
        assertEquals("7", response["survey_id"])
        val answers = JSONArray(response["answers"])
        // optString returns an empty string for an answer that has no value, which is how skipped
        // questions show up below.
        return (0 until answers.length()).map { answers.getJSONObject(it).optString("answer") }
    }

    @Test
    fun aFetchedSurveyShowsItsPromptOnTheAppsScreenAndTheAnswersReachTheBackend() {
        val (screen, survey) = openTheFetchedSurvey()
        assertEquals("Do you like the app?", shadowOf(ShadowDialog.getLatestDialog() as AlertDialog).message.toString())
        // Positive is the first option, Yes.
        tap(DialogInterface.BUTTON_POSITIVE)
        assertEquals("Would you rate it?", shadowOf(ShadowDialog.getLatestDialog() as AlertDialog).message.toString())
        tap(DialogInterface.BUTTON_POSITIVE)

        assertEquals(listOf("Yes", "Rate"), sentAnswers())
        assertTrue(survey.get().isFinishing)
        // The stored state is written after the response is sent, so the test waits for it.
        idleMainLooperUntil { SurveyStore.getSurvey(7)?.state?.answered == true }
        val stored = SurveyStore.getSurvey(7)!!
        assertTrue(stored.state.answered)
        assertEquals(listOf("Yes", "Rate"), stored.questions.map { it.answer })
        survey.pause().stop().destroy()
        screen.pause().stop().destroy()
    }

    @Test
    fun sayingNoSendsThatAnswerWithoutAskingForARating() {
        val (screen, survey) = openTheFetchedSurvey()
        // Negative picks No on the first question, and the rating question is then skipped.
        tap(DialogInterface.BUTTON_NEGATIVE)

        // The skipped second question is sent with an empty answer.
        assertEquals(listOf("No", ""), sentAnswers())
        assertTrue(survey.get().isFinishing)
        survey.pause().stop().destroy()
        screen.pause().stop().destroy()
    }

    @Test
    fun anAnsweredSurveyIsNotShownAgainWhenTheSdkStartsAgainAndStaysAnswered() {
        val (screen, survey) = openTheFetchedSurvey()
        tap(DialogInterface.BUTTON_NEGATIVE)
        sentAnswers()
        idleMainLooperUntil { SurveyStore.getSurvey(7)?.state?.answered == true }
        survey.pause().stop().destroy()
        screen.pause().stop().destroy()

        // the next start: the backend lists the survey again, as a fresh unanswered one
        backend.surveyResponses.clear()
        // A second start, with survey 7 still listed on the backend.
        buildTheSdk(app, backend)
        val again = Robolectric.buildActivity(Activity::class.java).setup()
        // The second "surveys fetched" log marks the end of this start's fetch.
        idleMainLooperUntil { ShadowLog.getLogsForTag("IBG-Surveys").count { it.msg.endsWith("surveys fetched") } == 2 }

        // The stored answered state outlives the unanswered copy fetched again.
        assertTrue(SurveyStore.getSurvey(7)!!.state.answered)
        shadowOf(Looper.getMainLooper()).idle()
        // No survey screen was started on the new activity.
        assertNull(shadowOf(again.get()).peekNextStartedActivity())
        again.pause().stop().destroy()
    }

    @Test
    fun aStoredSurveyListedAgainWithANewTriggerIsStoredWithIt() {
        // The same questions fragment is reused by both versions of the survey.
        val questions = """"questions":[{"id":1,"type":2,"title":"Do you like the app?","options":["Yes","No"]}]"""
        backend.surveys.add("""{"id":7,"type":1,"title":"Enjoying it?",$questions}""")
        DatabaseProvider.getInstance()?.openDatabase()?.delete(null, "surveys_table", null)
        buildTheSdk(app, backend)
        idleMainLooperUntil { ShadowLog.getLogsForTag("IBG-Surveys").any { it.msg.endsWith("surveys fetched") } }

        // the next start: the backend lists the stored survey with a trigger event
        backend.surveys.clear()
        // Survey 7 is listed again, now with a trigger event.
        backend.surveys.add("""{"id":7,"type":1,"title":"Enjoying it?","target":{"trigger":{"event_name":"clip_opened"}},$questions}""")
        buildTheSdk(app, backend)
        idleMainLooperUntil { ShadowLog.getLogsForTag("IBG-Surveys").count { it.msg.endsWith("surveys fetched") } == 2 }

        // The stored survey took the trigger from the copy listed again.
        assertEquals("clip_opened", SurveyStore.getSurvey(7)!!.state.targeting.trigger.eventName)
    }

    @Test
    fun aGooglePlayRatingSurveyAsksPlayForAReviewInsteadOfItsRatingDialog() {
        val (screen, survey) = openTheFetchedSurvey(
            """{"id":7,"type":1,"title":"Enjoying it?","google_play_rating":true,"questions":[
              {"id":1,"type":2,"title":"Do you like the app?","options":["Yes","No"]},
              {"id":2,"type":2,"title":"Would you rate it?","options":["Rate","Later"]}]}"""
        )
        // Robolectric has no Play Store: the presenter's review request fails, and that is logged
        awaitOnMainLooper { ShadowLog.getLogsForTag("IBG-Surveys").find { it.msg.startsWith("Requesting Google Play In-app review failed") } }
        // Kept so the test can show below that no rating dialog replaced it.
        val prompt = ShadowDialog.getLatestDialog()
        tap(DialogInterface.BUTTON_POSITIVE)

        // After Yes, the latest dialog is still the first prompt, so no rating question was shown.
        assertSame(prompt, ShadowDialog.getLatestDialog())
        // The rating question goes unanswered, so it is sent as an empty string.
        assertEquals(listOf("Yes", ""), sentAnswers())
        assertTrue(survey.get().isFinishing)
        survey.pause().stop().destroy()
        screen.pause().stop().destroy()
    }

    @Test
    fun aChoiceOfMoreThanTwoOptionsShowsOnTheSurveyPageAndThePickedOptionReachesTheBackend() {
        val (screen, survey) = openTheFetchedSurvey(
            """{"id":7,"type":0,"title":"Feedback","questions":[{"id":1,"type":1,"title":"What should we add?","options":["Filters","Folders","Stickers"]}]}"""
        )
        // Idling lets the survey page lay out its views.
        shadowOf(Looper.getMainLooper()).idle()
        val page = survey.get()
        assertEquals("Feedback", page.findViewById<TextView>(R.id.instabug_toolbar)!!.text.toString())
        assertEquals(View.VISIBLE, page.findViewById<View>(R.id.instabug_toolbar)!!.visibility)
        val options = page.findViewById<ViewGroup>(R.id.instabug_survey_mcq_grid_container)!!
        // One child for each of the three options.
        assertEquals(3, options.childCount)
        // Index 2 is the third option, Stickers.
        options.getChildAt(2).performClick()
        // The list item reads the question title, a newline, then the picked option.
        assertEquals("What should we add?\nStickers", page.findViewById<ListView>(R.id.instabug_survey_list)!!.adapter.getItem(0))
        page.findViewById<Button>(R.id.instabug_survey_submit)!!.performClick()

        assertEquals(listOf("Stickers"), sentAnswers())
        assertTrue(page.isFinishing)
        survey.pause().stop().destroy()
        screen.pause().stop().destroy()
    }
}

package com.instabug.survey

import android.app.Activity
import android.app.AlertDialog
import android.app.Application
import android.content.DialogInterface
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.instabug.survey.ui.SurveyActivity
import org.json.JSONArray
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import sdkbackend.SdkBackendStandIn
import surveys.SurveysManager
import testing.buildTheSdk
import testing.forgetTheSdk

@RunWith(RobolectricTestRunner::class)
class SurveyPluginTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val backend = SdkBackendStandIn()

    @After
    fun stop() {
        forgetTheSdk()
        backend.close()
    }

    private fun waitFor(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10000
        while (!done() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    private fun tap(button: Int) {
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(button).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun aFetchedSurveyShowsItsPromptOnTheAppsScreenAndTheAnswersReachTheBackend() {
        backend.surveys.add(
            """{"id":7,"type":1,"title":"Enjoying it?","questions":[
              {"id":1,"type":2,"title":"Do you like the app?","options":["Yes","No"]},
              {"id":2,"type":2,"title":"Would you rate it?","options":["Rate","Later"]}]}"""
        )
        buildTheSdk(app, backend)
        val screen = Robolectric.buildActivity(Activity::class.java).setup()
        waitFor { shadowOf(screen.get()).peekNextStartedActivity() != null }

        val started = shadowOf(screen.get()).nextStartedActivity
        assertEquals(SurveyActivity::class.java.name, started.component!!.className)
        val survey = Robolectric.buildActivity(SurveyActivity::class.java, started).setup()
        assertEquals("Do you like the app?", shadowOf(ShadowDialog.getLatestDialog() as AlertDialog).message.toString())
        tap(DialogInterface.BUTTON_POSITIVE)
        assertEquals("Would you rate it?", shadowOf(ShadowDialog.getLatestDialog() as AlertDialog).message.toString())
        tap(DialogInterface.BUTTON_POSITIVE)
        waitFor { backend.surveyResponses.isNotEmpty() }

        val response = backend.surveyResponses.single()
        assertEquals("7", response["survey_id"])
        val answers = JSONArray(response["answers"])
        assertEquals(listOf("Yes", "Rate"), (0 until answers.length()).map { answers.getJSONObject(it).getString("answer") })
        assertTrue(survey.get().isFinishing)
        waitFor { SurveysManager.getInstance().surveys.single().state.answered }
        assertTrue(SurveysManager.getInstance().surveys.single().state.answered)
        survey.pause().stop().destroy()
        screen.pause().stop().destroy()
    }
}

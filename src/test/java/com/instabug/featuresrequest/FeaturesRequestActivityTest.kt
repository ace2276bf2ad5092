package com.instabug.featuresrequest

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.feedback.ui.ThanksDialogFragment
import app.store.StoreFactory
import com.instabug.featuresrequest.ui.FeaturesRequestActivity
import feature.request.ui.NewFeatureFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import pager.RequestPagerFragment
import sdkbackend.SdkBackendStandIn
import testing.buildTheSdk
import testing.forgetTheSdk
import testing.idleMainLooperUntil

@RunWith(RobolectricTestRunner::class)
class FeaturesRequestActivityTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val backend = SdkBackendStandIn()
    private lateinit var screen: ActivityController<FeaturesRequestActivity>

    @After
    fun stop() {
        screen.pause().stop().destroy()
        forgetTheSdk()
        backend.close()
    }

    private fun open() {
        backend.featureRequests.add("""{"id":1,"title":"Dark mode","likes_count":3}""")
        backend.featureRequests.add("""{"id":2,"title":"Clip folders","likes_count":9}""")
        buildTheSdk(app, backend)
        screen = Robolectric.buildActivity(FeaturesRequestActivity::class.java).setup()
    }

    private fun rows(page: Int): List<String> {
        val pager = screen.get().supportFragmentManager.fragments.filterIsInstance<RequestPagerFragment>().single()
        return (pager.pagerAdapter.getItem(page) as StoreFactory).rows.toList()
    }

    @Test
    fun theListShowsTheAppsFeatureRequestsMostVotedFirst() {
        open()
        idleMainLooperUntil { rows(0).size == 2 }
        assertEquals(listOf("Clip folders (9 votes)", "Dark mode (3 votes)"), rows(0))
        assertEquals(emptyList<String>(), rows(1))
    }

    @Test
    fun aNewFeatureNeedsAValidEmailThenIsPostedThankedAndListedAsTheUsersOwn() {
        open()
        screen.get().openNewFeature()
        shadowOf(Looper.getMainLooper()).idle()
        val form = screen.get().supportFragmentManager.fragments.filterIsInstance<NewFeatureFragment>().single()
        form.titleInput.setText("Slow motion")
        form.emailInput.setText("player@")
        assertTrue(form.submitButton.isEnabled)
        form.submitButton.performClick()
        assertEquals("Enter a valid e-mail", form.emailLayout.error.toString())
        assertTrue(backend.postedFeatureRequests.isEmpty())

        form.emailInput.setText("player@example.com")
        form.submitButton.performClick()
        idleMainLooperUntil { screen.get().supportFragmentManager.findFragmentByTag("thanks_dialog_fragment") is ThanksDialogFragment }
        assertEquals("Slow motion", backend.postedFeatureRequests.single()["title"])
        assertEquals("player@example.com", backend.postedFeatureRequests.single()["email"])
        idleMainLooperUntil { rows(1).isNotEmpty() }
        assertEquals(listOf("Slow motion (0 votes)"), rows(1))
    }
}

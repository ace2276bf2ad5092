/*
 * Tests for the feature-request screen. open() seeds two requests on the backend, builds the SDK,
 * fires the feature-request plugin's single prompt option and builds FeaturesRequestActivity from
 * the intent it starts. rows() reads the text of one page of that screen's pager, where page 0
 * lists all requests and page 1 lists the user's own.
 */
package com.instabug.featuresrequest

import android.os.Looper
import app.feedback.ui.ThanksDialogFragment
import app.store.StoreFactory
import com.instabug.featuresrequest.ui.FeaturesRequestActivity
import core.ReportCategory
import feature.request.ui.NewFeatureFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import pager.RequestPagerFragment
import plugins.PluginRegistry
import testing.SdkHostRule
import testing.buildTheSdk
import testing.idleMainLooperUntil

@RunWith(RobolectricTestRunner::class)
class FeaturesRequestActivityTest {
    @get:Rule
    val sdk = SdkHostRule()
    private val app = sdk.app
    private val backend = sdk.backend
    private lateinit var screen: ActivityController<FeaturesRequestActivity>

    @After
    fun stop() {
        screen.pause().stop().destroy()
    }

    private fun open() {
        backend.featureRequests.add("""{"id":1,"title":"Dark mode","likes_count":3}""")
        backend.featureRequests.add("""{"id":2,"title":"Clip folders","likes_count":9}""")
        buildTheSdk(app, backend)
        // single() fails unless exactly one FeaturesRequestPlugin is registered and it offers
        // exactly one option.
        val option = PluginRegistry.plugins.filterIsInstance<FeaturesRequestPlugin>().single().getPluginOptions(false).single() as ReportCategory
        assertEquals("Request a feature", option.title)
        option.onClick.onInvocation(null)
        screen = Robolectric.buildActivity(FeaturesRequestActivity::class.java, shadowOf(app).nextStartedActivity).setup()
    }

    private fun rows(page: Int): List<String> {
        val pager = screen.get().supportFragmentManager.fragments.filterIsInstance<RequestPagerFragment>().single()
        // Each pager page is cast to StoreFactory to read its rows as display strings.
        return (pager.pagerAdapter.getItem(page) as StoreFactory).rows.toList()
    }

    @Test
    fun theInvocationPromptOpensTheListOfTheAppsFeatureRequestsMostVotedFirst() {
        open()
        idleMainLooperUntil { rows(0).size == 2 }
        // Sorted by votes: 9 comes before 3.
        assertEquals(listOf("Clip folders (9 votes)", "Dark mode (3 votes)"), rows(0))
        assertEquals(emptyList<String>(), rows(1))
    }

    @Test
    fun aNewFeatureNeedsAValidEmailThenIsPostedThankedAndListedAsTheUsersOwn() {
        open()
        screen.get().openNewFeature()
        // Idling commits the fragment transaction that shows the form.
        shadowOf(Looper.getMainLooper()).idle()
        val form = screen.get().supportFragmentManager.fragments.filterIsInstance<NewFeatureFragment>().single()
        form.titleInput.setText("Slow motion")
        form.emailInput.setText("player@")
        // The button is enabled despite the bad e-mail; the e-mail is only validated on click.
        assertTrue(form.submitButton.isEnabled)
        form.submitButton.performClick()
        assertEquals("Enter a valid e-mail", form.emailLayout.error.toString())
        // The invalid e-mail blocked the post.
        assertTrue(backend.postedFeatureRequests.isEmpty())

        form.emailInput.setText("player@example.com")
        form.submitButton.performClick()
        // The thanks dialog is looked up by its tag once the post succeeds.
        idleMainLooperUntil { screen.get().supportFragmentManager.findFragmentByTag("thanks_dialog_fragment") is ThanksDialogFragment }
        assertEquals("Slow motion", backend.postedFeatureRequests.single()["title"])
        assertEquals("player@example.com", backend.postedFeatureRequests.single()["email"])
        idleMainLooperUntil { rows(1).isNotEmpty() }
        // The new request starts at 0 votes and appears on the user's own page.
        assertEquals(listOf("Slow motion (0 votes)"), rows(1))
    }
}

/*
 * Renders LicensesContent in a ComponentActivity and checks that a text naming FFmpeg is shown. It
 * also checks that the embedded WebView loaded the bundled licenses.html asset, then reads that
 * asset to confirm it lists androidx.compose.
 */
package app.settings.compose

import android.webkit.WebView
import androidx.activity.ComponentActivity
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import app.norleria.Header
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.ComposeHost

@RunWith(RobolectricTestRunner::class)
class LicensesContentTest {
    /**
     * Order 0 makes this rule wrap the compose rule, so the host is in place before the activity
     * is launched.
     */
    @get:Rule(order = 0)
   val host = ComposeHost()

    @get:Rule(order = 1)
    val compose = createAndroidComposeRule<ComponentActivity>()

    @Test
    fun showsTheBundledLicences() {
        compose.setContent { LicensesContent(header = Header(title = "Licenses")) }
        // Waits for composition to settle so the WebView exists before the tree is searched.
        compose.waitForIdle()

        compose.onNodeWithText("FFmpeg", substring = true).assertExists()
        val webView = findWebView(compose.activity.window.decorView)
        // The shadow records the URL passed to the WebView without rendering it, so this checks
        // which page was requested.
        assertEquals("file:///android_asset/licenses.html", shadowOf(webView).lastLoadedUrl)
        // The asset is read directly, because Robolectric's WebView does not render the page.
        val page = compose.activity.assets.open("licenses.html").bufferedReader().use { it.readText() }
        assertTrue("the licences page lists the libraries", page.contains("androidx.compose"))
    }

    /**
     * Depth-first search of the view tree: casting a leaf to ViewGroup throws, runCatching turns
     * that into null, and first() throws NoSuchElementException when no WebView is found.
     */
    private fun findWebView(view: android.view.View): WebView =
        if (view is WebView) view
        else (0 until (view as android.view.ViewGroup).childCount).asSequence()
            .mapNotNull { runCatching { findWebView(view.getChildAt(it)) }.getOrNull() }.first()
}

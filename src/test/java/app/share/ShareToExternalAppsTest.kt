/*
 * Runs ShareActionRunner for three share options against a live Robolectric activity and inspects
 * the intent each one starts. The stories option targets its installed app with a FileProvider
 * content URI and a read grant, the TikTok option opens a market link because that app is not
 * installed, and the system sheet wraps an ACTION_SEND in a chooser. Each option reports its
 * stableId and success flag into results.
 */
package app.share

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import app.clip.ShareOption
import app.clip.SystemShareSheetAction
import app.labels.LabelProvider
import file.external.ExternalFileManager
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.forgetFileProviderRoots
import java.io.File

@RunWith(RobolectricTestRunner::class)
class ShareToExternalAppsTest {
    /**
     * The activity is created and brought up once per test instance and closed in close().
     */
    private val controller = Robolectric.buildActivity(Activity::class.java).setup()
    private val activity = controller.get()
    private val results = mutableListOf<Pair<String, Boolean>>()
    /**
     * Shared by the two ShareOption cases; the system sheet action is given an equivalent lambda
     * of its own.
     */
    private val onAction = { option: ShareOption, ok: Boolean -> results += option.stableId to ok }

    @Before
    fun forgetOtherTestsRoots() = forgetFileProviderRoots()

    @After
    fun close() = controller.close()

    /**
     * nextStartedActivity removes the intent from the shadow's queue, so each call returns only
     * the intent started by this share.
     */
    private fun share(option: LabelProvider): Intent {
        runBlocking {
            ShareActionRunner(ShareActionWrapper(option), ShareLauncher(activity, ExternalFileManager(activity))).run()
        }
        return shadowOf(activity).nextStartedActivity
    }

    /**
     * Both the component and its intent filter must be registered for the shadow package manager
     * to resolve intents to it.
     */
    private fun install(pkg: String, filter: IntentFilter) {
        val component = ComponentName(pkg, "$pkg.Target")
        shadowOf(activity.packageManager).addActivityIfNotPresent(component)
        shadowOf(activity.packageManager).addIntentFilterForActivity(component, filter)
    }

    @Test
    fun sharesWithAppsTheirStoresOrTheSystemSheet() {
        val clip = File(activity.filesDir, "clip.mp4").apply { writeBytes(ByteArray(10)) }
        // While this is on, starting an activity that no registered filter matches throws instead
        // of being recorded.
        shadowOf(activity.application).checkActivities(true)
        install("com.instagram.android", IntentFilter("com.instagram.share.ADD_TO_STORY").apply { addDataType("video/*"); addCategory(Intent.CATEGORY_DEFAULT) })
        // A market-scheme VIEW handler is installed but no TikTok app is, so the TikTok option has
        // to fall back to the store page.
        install("com.android.vending", IntentFilter(Intent.ACTION_VIEW).apply { addDataScheme("market"); addCategory(Intent.CATEGORY_DEFAULT) })

        val story = share(ShareOption.InstagramStories("Story", onAction, clip.path))
        assertEquals("com.instagram.share.ADD_TO_STORY", story.action)
        assertEquals("com.instagram.android", story.`package`)
        // The clip in filesDir is exposed through the FileProvider's clips path rather than as a
        // file path.
        assertEquals("content://com.ralviza.fenrotix.fileprovider/clips/clip.mp4", story.dataString)
        // Without the read grant, the receiving app could not open the content URI.
        assertTrue(story.flags and Intent.FLAG_GRANT_READ_URI_PERMISSION != 0)

        val store = share(ShareOption.TikTok("TikTok", onAction, clip.path))
        assertEquals(Intent.ACTION_VIEW, store.action)
        assertEquals("market://details?id=com.zhiliaoapp.musically", store.dataString)

        // The system share sheet, which every device has, offers the clip to any app.
        shadowOf(activity.application).checkActivities(false)
        val sheet = SystemShareSheetAction(
            label = "Share via",
            onActionHandler = { id, ok -> results += id to ok },
            onNativeShareActionHandler = {},
            clipFilePath = clip.path,
            clipDisplayName = "clip",
            clipDescription = null,
        )

        val chooser = share(sheet)
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // This getParcelableExtra overload takes the expected class and needs API 33 or later.
        val send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals("video/mp4", send.type)
        assertEquals("content://com.ralviza.fenrotix.fileprovider/clips/clip.mp4", send.clipData!!.getItemAt(0).uri.toString())
        // Each option reported success, in the order the options were run.
        assertEquals(listOf("instagramStories" to true, "tiktok" to true, "systemShareSheetAction" to true), results)
    }
}

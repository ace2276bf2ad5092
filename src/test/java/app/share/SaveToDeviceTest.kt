/*
 * Saves a clip file into the device's shared video collection, through ShareViewModel's sharer and
 * through ShareManager directly. Robolectric's StatFs shadow supplies the free space on external
 * storage, and the content resolver shadow records the MediaStore insert and captures the bytes
 * written. One test checks the saved bytes and metadata, one checks a full disk, and one checks
 * the full sequence of states the save flow emits.
 */
package app.share

import android.app.Application
import android.os.Environment
import android.os.Looper
import android.provider.MediaStore
import androidx.test.core.app.ApplicationProvider
import app.share.ShareManager.ShareState
import file.external.ExternalFileManager
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import login.callback.AuthCallback.AuthOutcome
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowStatFs
import java.io.ByteArrayOutputStream
import java.io.File

@RunWith(RobolectricTestRunner::class)
class SaveToDeviceTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()

    /**
     * Polls for up to 5 seconds, idling the main looper on each turn so that work posted to it can
     * run and deliver the outcome; returns null if nothing arrives in time.
     */
    private fun save(file: File): AuthOutcome? {
        var outcome: AuthOutcome? = null
        ShareViewModel(app).buildClipSharer().onResult(file.path) { outcome = it }
        val end = System.currentTimeMillis() + 5000
        while (outcome == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        return outcome
    }

    @Test
    fun savesTheClipIntoTheMoviesCollection() {
        // Byte values wrap every 256 entries, so the content is not uniform and a reordered or
        // truncated copy fails assertArrayEquals.
        val bytes = ByteArray(5000) { it.toByte() }
        val clip = File(app.filesDir, "clip.mp4").apply { writeBytes(bytes) }
        // Registers 100 total, 100 free and 100 available blocks, so the save's space check
        // passes.
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 100, 100, 100)
        val resolver = shadowOf(app.contentResolver)
        val written = ByteArrayOutputStream()
        // The insert is expected to produce row id 1 under the video collection URI; registering a
        // stream for that exact URI is what captures the written bytes.
        resolver.registerOutputStream(
            MediaStore.Video.Media.EXTERNAL_CONTENT_URI.buildUpon().appendPath("1").build(),
            written
        )

        assertEquals(AuthOutcome.Success, save(clip))
        assertArrayEquals(bytes, written.toByteArray())
        // single() also asserts that exactly one insert was made.
        val values = resolver.insertStatements.single().contentValues
        assertEquals("clip.mp4", values.getAsString(MediaStore.MediaColumns.DISPLAY_NAME))
        assertEquals("video/mp4", values.getAsString(MediaStore.MediaColumns.MIME_TYPE))
    }

    @Test
    fun reportsFailureWhenStorageIsFull() {
        val clip = File(app.filesDir, "big.mp4").apply { writeBytes(ByteArray(5000)) }
        // One total block and zero free or available blocks, so the 5000-byte clip cannot fit.
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 1, 0, 0)

        assertEquals(AuthOutcome.Failure, save(clip))
        // No insert may happen when there is no room, so the failure has to be decided before
        // MediaStore is touched.
        assertEquals(0, shadowOf(app.contentResolver).insertStatements.size)
    }

    @Test
    fun aSaveReportsStartedThenItsProgressAndEndsWithFinished() {
        val clip = File(app.filesDir, "clip.mp4").apply { writeBytes(ByteArray(5000)) }
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 100, 100, 100)
        shadowOf(app.contentResolver).registerOutputStream(
            MediaStore.Video.Media.EXTERNAL_CONTENT_URI.buildUpon().appendPath("1").build(),
            ByteArrayOutputStream()
        )

        // toList collects every state until the flow completes, so the list holds the whole save
        // from start to end.
        val states = runBlocking { ShareManager(app, ExternalFileManager(app)).saveExternally(clip.path).toList() }

        // The progress values are the ones ShareManager reports for this 5000-byte clip; IdleState
        // must come before FinishedState.
        assertEquals(
            listOf(
                ShareState.StartedState, ShareState.ShareSaveProgress(40), ShareState.ShareSaveProgress(81),
                ShareState.IdleState, ShareState.FinishedState
            ),
            states
        )
    }
}
